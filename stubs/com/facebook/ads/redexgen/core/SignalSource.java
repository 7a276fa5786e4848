// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** One file path to stamp for the file signal. */
public class SignalSource {
    public final String path;
    public SignalSource(String path) { this.path = path; }
}
