// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** Takes the timing of each HTTP request (start, time taken, body sizes, status, error). */
public interface _8Z {
    void A8A(long startTime, long timeTaken, long responseBodyLength, long requestBodyLength, int statusCode, Throwable error);
}
