// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.MediaController;

/** A video view with a popup media controller. */
public class VideoControllerView extends FrameLayout {
    public MediaController controller;
    public VideoControllerView(Context context) { super(context); }
    public static MediaController getController(VideoControllerView view) { return view.controller; }
}
