// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.MediaController;

/** A video player view with a popup media controller that can be locked. */
public class VideoPlayerView extends FrameLayout {
    public MediaController controller;
    public boolean controllerLocked;
    public VideoPlayerView(Context context) { super(context); }
    public static MediaController getController(VideoPlayerView view) { return view.controller; }
    public static boolean isControllerLocked(VideoPlayerView view) { return view.controllerLocked; }
}
