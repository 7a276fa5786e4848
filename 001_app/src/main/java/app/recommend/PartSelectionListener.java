package app.recommend;

/**
 * A screen that shows the new-content recommendation of a key: whether it is active, showing the
 * key with its version, and its end after the display delay.
 */
public interface PartSelectionListener {
    boolean isActive();

    void trackEvent(String str, String str2);

    void setPartSelected(String str);
}
