/*
 * Toggles the player view's controller when a finger lifts (action 1), hiding it if showing and
 * showing it otherwise. Nothing toggles while the owner reports the controller locked or has no
 * controller.
 */
package com.facebook.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchHandler implements View.OnTouchListener {
    public final VideoPlayerView owner;

    public PopupTouchHandler(VideoPlayerView videoPlayerView) {
        this.owner = videoPlayerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches are consumed without toggling while the controller is locked
        if (!VideoPlayerView.isControllerLocked(this.owner) && VideoPlayerView.getController(this.owner) != null && motionEvent.getAction() == 1) {
            if (VideoPlayerView.getController(this.owner).isShowing()) {
                VideoPlayerView.getController(this.owner).hide();
            } else {
                VideoPlayerView.getController(this.owner).show();
            }
        }
        // Returning true on every path keeps the gesture's later events coming to this listener
        // even when nothing toggled.
        return true;
    }
}
