// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.io.IOException;

/** Thrown when media data can't be parsed. */
public class AF extends IOException {
    public AF(String message) { super(message); }
}
