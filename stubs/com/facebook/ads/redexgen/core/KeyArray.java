// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.Arrays;

/** An immutable array of keys: count and get(index). */
public final class KeyArray {
    public final Key[] keys;
    public final int count;
    public KeyArray(Key[] keys) { this.keys = keys; this.count = keys.length; }
    public Key get(int index) { return this.keys[index]; }
    @Override
    public boolean equals(Object o) { return o instanceof KeyArray && Arrays.equals(this.keys, ((KeyArray) o).keys); }
    @Override
    public int hashCode() { return Arrays.hashCode(this.keys); }
}
