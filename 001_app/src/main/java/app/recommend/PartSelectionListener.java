package app.recommend;

/**
 * Callbacks for an item being shown (two strings) or dismissed (one string).
 */
public interface PartSelectionListener {
    boolean isActive();

    void onDismissed(String str);

    void onShown(String str, String str2);
}
