// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** What invalidates a loaded ad: none, or the installed-app detection strings. */
public enum AdRequestInfo {
    NONE, INSTALLED;
    /** The value named by text (any case); NONE for anything else. */
    public static AdRequestInfo fromString(String text) {
        for (AdRequestInfo value : values()) if (value.name().equalsIgnoreCase(text)) return value;
        return NONE;
    }
}
