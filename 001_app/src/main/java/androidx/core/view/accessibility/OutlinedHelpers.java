package androidx.core.view.accessibility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Small helpers of the app's own code (its Room schema checks and event parameters) that the
 * shrinker merged (outlined) into one class; no part of the AndroidX library.
 */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /** A new map holding the one entry key to value. */
    public static <K, V> HashMap<K, V> singletonHashMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Puts the last column into the columns map and returns a new empty set of the given capacity. */
    public static <K, V, T> HashSet<T> putColumnAndNewSet(Map<K, V> columns, K name, V column, int capacity) {
        columns.put(name, column);
        return new HashSet<>(capacity);
    }

    /** The four parts joined as text. */
    public static String concat(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
}
