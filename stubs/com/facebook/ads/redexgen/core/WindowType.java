// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** The kind of a window: the primary one or another. */
public enum WindowType {
    PRIMARY(0), SECONDARY(1);
    private final int id;
    WindowType(int id) { this.id = id; }
    public int getId() { return this.id; }
}
