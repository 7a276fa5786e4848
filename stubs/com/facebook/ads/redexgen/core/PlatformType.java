// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** The kind of platform the SDK runs on. */
public enum PlatformType {
    DEFAULT(0), ASSET_CHECK(1), RESTRICTED(2);
    private final int id;
    PlatformType(int id) { this.id = id; }
    public int getId() { return this.id; }
}
