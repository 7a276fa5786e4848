// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** A failure of the SDK's video cache proxy. */
public class AdException extends Exception {
    public AdException(String message) { super(message); }
    public AdException(String message, Throwable cause) { super(message, cause); }
}
