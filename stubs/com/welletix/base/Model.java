// Stand-in for the welletix module framework's model type (com.welletix, not served by any registry).
// ComponentHost only checks whether a registered class is one (as a type only).
package com.welletix.base;

public interface Model<K, V> {
}
