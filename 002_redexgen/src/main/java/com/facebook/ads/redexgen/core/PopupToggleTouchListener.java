/*
 * Toggles the owner's controller when a finger lifts (action value 1): it hides the controller if
 * showing, otherwise shows it. Every path returns true, so the view consumes all touches, even
 * with no controller set.
 */
package com.facebook.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

public final class PopupToggleTouchListener implements View.OnTouchListener {
    public final VideoControllerView owner;

    public PopupToggleTouchListener(VideoControllerView videoControllerView) {
        this.owner = videoControllerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The controller is looked up again on each call instead of being cached.
        if (VideoControllerView.getController(this.owner) != null && motionEvent.getAction() == 1) {
            if (VideoControllerView.getController(this.owner).isShowing()) {
                VideoControllerView.getController(this.owner).hide();
                return true;
            }
            VideoControllerView.getController(this.owner).show();
            return true;
        }
        return true;
    }
}
