/*
 * Turns a play event into a resume on the shared PlaybackController. It acts only when the
 * controller is enabled and a seek has been flagged pending; it then clears that flag and either
 * schedules a delayed resume or resumes at once, depending on the resume mode.
 */
package com.facebook.ads.redexgen.core;

public final class PlayEventHandler extends PlaybackStateListener {
    public final PlaybackController controller;

    public PlayEventHandler(PlaybackController controller) {
        this.controller = controller;
    }

    private final void onPlay(PlayEvent playEvent) {
        if (PlaybackController.isEnabled(this.controller)) {
            if (PlaybackController.isSeekPending(this.controller)) {
                PlaybackController.setSeekPending(this.controller, false);
                // Delayed mode or a pending resume wins over immediate mode; the pending flag is
                // cleared before posting so it triggers just one delayed task.
                if (PlaybackController.hasResumeMode(this.controller, ResumeMode.DELAYED) || PlaybackController.hasPendingResume(this.controller)) {
                    PlaybackController.setPendingResume(this.controller, false);
                    PlaybackController.getHandler(this.controller).postDelayed(new DelayedResumeTask(this), PlaybackController.getResumeDelay(this.controller));
                } else if (PlaybackController.hasResumeMode(this.controller, ResumeMode.IMMEDIATE)) {
                    PlaybackController.prepareResume(this.controller);
                    PlaybackController.resume(this.controller, true, true);
                }
            }
        }
    }

    @Override
    public final void onEvent(PlayerEvent event) {
        onPlay((PlayEvent) event);
    }
}
