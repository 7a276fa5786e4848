// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Shows or hides a view, animated or at once. */
public interface VisibilityAnimator {
    void animateVisibility(boolean animate, boolean visible);
    VisibilityState getState();
    void cancel();
}
