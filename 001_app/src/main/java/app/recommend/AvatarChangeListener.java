package app.recommend;

/**
 * A screen that shows the daily recommendation registered under a key: whether it can show it
 * now, showing it with the chosen message, and its end after the display delay.
 */
public interface AvatarChangeListener {
    boolean isValidTarget(String str);

    void trackAction(String str, String str2);

    void selectCategory(String str);
}
