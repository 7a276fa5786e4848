/*
 * Frame-switch state for an ImageView. postFrame queues a SwitchRunnable for an index on target's
 * message queue after delayMillis, so target must be set first.
 */
package app.avatar4;

import android.widget.ImageView;

import app.view.layout.SwitchRunnable;

public final class FrameAnimator {
    public int[] frames;
    public ImageView target;
    public int delayMillis;
    public boolean isRunning;
    public int frameIndex;

    public final void postFrame(int index) {
        long delay = delayMillis;
        
        target.postDelayed(new SwitchRunnable(this,index,2), delay);
    }
}
