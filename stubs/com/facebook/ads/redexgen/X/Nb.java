// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** Told of a browser web view's progress, title and page loads. */
public interface Nb {
    void AAi(int progress);
    void AAn(String title);
    void AAQ(String url);
    void AAS(String url);
}
