/*
 * Wraps MediaPlayer start and stop calls: each method logs the player, passes it to
 * CreativeInfoManager with the billing client package string, then forwards the call to the
 * player, so any Exception from the reporting step is logged and swallowed without blocking
 * playback.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class PlayBillingLibraryVideoBridge {

    /**
     * Reporting runs before start(); a null target only logs "null" here, then fails with
     * NullPointerException at start().
     */
    public static void MediaPlayerStart(MediaPlayer target) throws IllegalStateException {
        Logger.d("PlayBillingLibraryVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/PlayBillingLibraryVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");

        try {
            Logger.d("VideoBridge", "MediaPlayerStart: " + target);
            CreativeInfoManager.a("com.android.billingclient", target);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStart: " + e.getMessage());
        }

        // Outside the try, so IllegalStateException from start() reaches the caller unchanged.
        target.start();
    }

    /**
     * Mirrors MediaPlayerStart, but hands the player to onVideoCompleted before stop().
     */
    public static void MediaPlayerStop(MediaPlayer target) throws IllegalStateException {
        Logger.d("PlayBillingLibraryVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/PlayBillingLibraryVideoBridge;->MediaPlayerStop(Landroid/media/MediaPlayer;)V");

        try {
            Logger.d("VideoBridge", "MediaPlayerStop: " + target);
            CreativeInfoManager.onVideoCompleted("com.android.billingclient", target);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStop: " + e.getMessage());
        }

        target.stop();
    }
}
