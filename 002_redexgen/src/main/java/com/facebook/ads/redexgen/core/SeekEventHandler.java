/*
 * Handles seek events on the shared PlaybackController, resuming at once in on-seek mode and then
 * marking a seek pending for the next play event to act on.
 */
package com.facebook.ads.redexgen.core;

public final class SeekEventHandler extends SeekListener {
    public final PlaybackController controller;

    public SeekEventHandler(PlaybackController controller) {
        this.controller = controller;
    }

    private final void onSeek(SeekEvent seekEvent) {
        // A null token clears every queued callback, dropping any delayed resume posted by the
        // play handler.
        PlaybackController.getHandler(this.controller).removeCallbacksAndMessages(null);
        if (PlaybackController.hasResumeMode(this.controller, ResumeMode.ON_SEEK)) {
            PlaybackController.prepareResume(this.controller);
            PlaybackController.resume(this.controller, true, false);
        }
        PlaybackController.setSeekPending(this.controller, true);
    }

    @Override
    public final void onEvent(PlayerEvent event) {
        onSeek((SeekEvent) event);
    }
}
