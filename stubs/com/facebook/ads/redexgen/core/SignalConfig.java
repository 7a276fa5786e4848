// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Limits of signal collection. */
public class SignalConfig {
    public int maxItems = 100;
    public boolean enabled = true;
    public int getMaxItems() { return this.maxItems; }
    public int getMaxItemCount() { return this.maxItems; }
    public boolean isEnabled() { return this.enabled; }
    /** Float values closer than this count as equal. */
    public static float getTolerance() { return 1.0E-4f; }
}
