// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Holds an ad view's click listener. */
public class AdViewHolder {
    /** Handles a click on the ad. */
    public interface ClickListener {
        void handleClick(ClickEvent event);
    }
    public ClickListener clickListener;
}
