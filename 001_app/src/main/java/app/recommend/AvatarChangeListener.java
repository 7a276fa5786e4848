package app.recommend;

/**
 * Keyed record store: check a key, store a value under a key, or remove it.
 */
public interface AvatarChangeListener {
    boolean hasRecord(String str);

    void putRecord(String str, String str2);

    void removeRecord(String str);
}
