// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** A read of the video cache proxy was interrupted. */
public class AdInterruptedException extends AdException {
    public AdInterruptedException(String message, Throwable cause) { super(message, cause); }
}
