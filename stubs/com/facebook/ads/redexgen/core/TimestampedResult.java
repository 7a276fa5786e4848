// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** A Result named by its signal rather than by an owner. */
public class TimestampedResult<T> extends Result<T> {
    public final String signalName;
    public TimestampedResult(long startTimeMs, String signalName, T value, ResultType type) {
        super(startTimeMs, null, value, type);
        this.signalName = signalName;
    }
}
