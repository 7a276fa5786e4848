package app.core;

/**
 * A marker type (app.ads.nativead.AdLoader implements it); snapshot copies a listener collection.
 */
public interface DailySignInCallback {
    /** A copy of the collection to iterate while its listeners may unregister themselves. */
    static <T> java.util.List<T> snapshot(java.util.Collection<T> items) {
        return new java.util.ArrayList<>(items);
    }
}
