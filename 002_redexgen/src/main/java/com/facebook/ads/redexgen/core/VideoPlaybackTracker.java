/*
 * Turns video player progress and volume changes into logged ad events. Each event carries a
 * parameter map built from the player view, the display and accumulated playback statistics.
 * updatePosition, completeAndReset and flushAndSetPosition all go through trackPosition. That
 * method advances a PlaybackStateTracker and logs TIME_UPDATE through the AdContext at most every
 * 5000 ms unless forced. Pause, resume, skip, mute and unmute each log one event. The two position
 * counters survive a Bundle save and restore, together with the PlaybackStateTracker's own state.
 */
package com.facebook.ads.redexgen.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlaybackTracker implements Stateful<Bundle> {
    /**
     * Byte table read by decodeString; the static initializer fills it before any instance can use
     * it.
     */
    public static byte[] encodedStrings;
    public final AdContext2 adContext;
    public final AdView adView;
    @Nullable
    public final Map<String, String> extraParams;
    public final SettingsObserver settingsObserver;
    public final PlaybackStateTracker playbackStateTracker;
    public final String adId;
    public final AdContext eventDispatcher;
    /**
     * Position of the last TIME_UPDATE report, or the value it was re-based to; it is reported as
     * seconds in the time parameters.
     */
    public int lastSyncPositionMs;
    /**
     * Highest position accepted so far. trackPosition ignores anything below it, so this never
     * moves backwards except through the reset methods.
     */
    public int positionMs;
    /**
     * Set from the constructor argument, then true once unmute is logged and false once mute is
     * logged, so onVolumeChanged reports only transitions.
     */
    public boolean playing;
    @Nullable
    public String pendingUrl;
    @Nullable
    public String videoUrl;

    public VideoPlaybackTracker(AdContext2 adContext2,
                                AdContext events,
                                AdView adView,
                                List<VisibilityListener2> visibilityListeners,
                                String playerUid,
                                boolean applicationBackgrounded) {
        this(adContext2, events, adView, visibilityListeners, playerUid, applicationBackgrounded, null);
    }

    public VideoPlaybackTracker(AdContext2 adContext2,
                                AdContext events,
                                AdView adView,
                                List<VisibilityListener2> visibilityListeners,
                                String playerUid,
                                boolean applicationBackgrounded,
                                @Nullable Bundle bundle) {
        this(adContext2, events, adView, visibilityListeners, playerUid, applicationBackgrounded, bundle, null);
    }

    /**
     * The fullest constructor; the other two pass null for the bundle and for the extra
     * parameters.
     */
    public VideoPlaybackTracker(AdContext2 adContext2,
                                AdContext events,
                                AdView adView,
                                List<VisibilityListener2> visibilityListeners,
                                String playerUid,
                                boolean applicationBackgrounded,
                                @Nullable Bundle bundle,
                                @Nullable Map<String, String> extraParams) {
        this.positionMs = 0;
        this.lastSyncPositionMs = 0;
        this.pendingUrl = null;
        this.videoUrl = null;
        this.adContext = adContext2;
        this.eventDispatcher = events;
        this.adView = adView;
        this.adId = playerUid;
        this.extraParams = extraParams;
        this.playing = applicationBackgrounded;

        // Two listeners are appended to the caller's list before it reaches PlaybackStateTracker,
        // so the caller sees its list grow.
        visibilityListeners.add(new ViewabilityThreshold(this, 0.5d, -1.0d, 2.0d, true));
        visibilityListeners.add(new VisibilityTimer(this, 1.0E-7d, -1.0d, 0.001d, false));

        if (bundle != null) {
            // Restores from the same three keys that getSaveInstanceState writes, so keys and
            // arguments in the two methods must stay matched.
            this.playbackStateTracker = new PlaybackStateTracker(adView.getView(), visibilityListeners, bundle.getBundle(decodeString(84, 16, 75)), adContext2);
            this.positionMs = bundle.getInt(decodeString(140, 18, 62));
            this.lastSyncPositionMs = bundle.getInt(decodeString(45, 18, 107));
        } else {
            this.playbackStateTracker = new PlaybackStateTracker(adView.getView(), visibilityListeners, adContext2);
        }
        // new Handler() binds to the current thread's Looper, so the constructor must run on a
        // thread that has one.
        this.settingsObserver = new SettingsObserver(new Handler(), this);
    }

    public static AdContext getEventDispatcher(VideoPlaybackTracker tracker) {
        return tracker.eventDispatcher;
    }

    public static String getAdId(VideoPlaybackTracker tracker) {
        return tracker.adId;
    }

    /**
     * Static bridge that lets collaborators build parameters through the private builder.
     */
    public static Map getEventParams(VideoPlaybackTracker tracker, AdEventType eventType) {
        return tracker.buildEventParams(eventType);
    }

    private Map<String, String> buildEventParams(AdEventType effectiveUrl) {
        // Uses the player's live position, while trackPosition passes its own position so reports
        // match the value it just accepted.
        return buildEventParamsAt(effectiveUrl, this.adView.getCurrentPositionInMillis());
    }

    private Map<String, String> buildEventParamsAt(AdEventType effectiveUrl, int position) {
        Map<String, String> result = buildCommonParams(position);

        // The event type goes in as the decimal string of its code.
        String effectiveUrlType = String.valueOf(effectiveUrl.code);
        result.put(decodeString(63, 6, 80), effectiveUrlType);

        return result;
    }

    private Map<String, String> buildCommonParams(int position) {
        // The order matters: extra parameters are added last, so putAll lets them replace any
        // built-in key with the same name.
        HashMap<String, String> result = new HashMap();
        boolean isUser = this.adView.getVideoStartReason() == VideoStartReason.USER_STARTED;
        VolumeUtil.putPlaybackParams(result, isUser, !this.adView.isAutoplay());
        addBufferParams(result);
        addPlaybackStatsParams(result);
        addTimeParams(result, position);
        addViewParams(result);
        addExtraParams(result);

        return result;
    }

    private float getEffectiveVolume() {
        // Device volume scaled by the player's own volume; for example, 0.5 times 0.5 gives 0.25.
        return VolumeUtil.getDeviceVolume(this.adContext) * this.adView.getVolume();
    }

    /**
     * The pause event is built from the tracker's accumulated state before that state is cleared.
     */
    public final void reportPause() {
        this.eventDispatcher.logEvent(this.adId, buildEventParams(AdEventType.PAUSE));
        this.playbackStateTracker.reset();
    }

    public final void reportResume() {
        this.eventDispatcher.logEvent(this.adId, buildEventParams(AdEventType.RESUME));
    }

    public final void reportSkip() {
        this.eventDispatcher.logEvent(this.adId, buildEventParams(AdEventType.SKIP));
    }

    private void addExtraParams(HashMap<String, String> params) {
        if (this.extraParams != null) {
            params.putAll(this.extraParams);
        }
    }

    private void addTimeParams(Map<String, String> params, int position) {
        // Both values are seconds. With lastSyncPositionMs 5000 and position 7250, the strings are
        // "5.0" and "7.25".
        String videoTimeString = String.valueOf(((float) this.lastSyncPositionMs) / 1000.0f);
        params.put(decodeString(103, 5, 18), videoTimeString);

        String seekTimeString = String.valueOf(((float) position) / 1000.0f);
        params.put(decodeString(158, 4, 56), seekTimeString);
    }

    private void addBufferParams(Map<String, String> params) {
        String initialBufferPercent = String.valueOf(this.adView.getInitialBufferPercent());
        params.put(decodeString(24, 9, 112), initialBufferPercent);

        String initialBufferTime = Long.toString(this.adView.getInitialBufferTime());
        params.put(decodeString(39, 4, 3), initialBufferTime);
    }

    private void addPlaybackStatsParams(Map<String, String> params) {
        // Writes the same five statistics from the primary and the secondary PlaybackStats under
        // separate keys, and the two URLs between them when set.
        PlaybackStatsHolder mainStats = this.playbackStateTracker.getStats();
        PlaybackStats mainStatsPlaying = mainStats.getPrimaryStats();
        String totalPlayed = String.valueOf(mainStatsPlaying.getTotalPlayed());
        params.put(decodeString(15, 3, 12), totalPlayed);

        String totalTo25 = String.valueOf(mainStatsPlaying.getTotalTo25());
        params.put(decodeString(36, 3, 33), totalTo25);

        String viewCount = String.valueOf(mainStatsPlaying.getViewCount());
        params.put(decodeString(10, 5, 100), viewCount);

        // Watch and impression times are multiplied by 1000 as doubles, so 2.5 becomes "2500.0".
        String totalWatchTimeMs = String.valueOf(((double) mainStatsPlaying.getTotalWatchTime()) * 1000.0d);
        params.put(decodeString(125, 8, 91), totalWatchTimeMs);

        String totalImpressionTimeMs = String.valueOf(((double) mainStatsPlaying.getTotalImpressionTime()) * 1000.0d);
        params.put(decodeString(69, 7, 71), totalImpressionTimeMs);

        if (this.pendingUrl != null) {
            params.put(decodeString(3, 4, 81), this.pendingUrl);
        }
        if (this.videoUrl != null) {
            params.put(decodeString(78, 6, 115), this.videoUrl);
        }

        PlaybackStats loopStatsPlaying = mainStats.getSecondaryStats();
        String looperTotalPlayed = String.valueOf(loopStatsPlaying.getTotalPlayed());
        params.put(decodeString(100, 3, 5), looperTotalPlayed);

        String looperTotalTo25 = String.valueOf(loopStatsPlaying.getTotalTo25());
        params.put(decodeString(0, 3, 115), looperTotalTo25);

        String looperViewCount = String.valueOf(loopStatsPlaying.getViewCount());
        params.put(decodeString(133, 5, 60), looperViewCount);

        String looperTotalWatchTimeMs = String.valueOf(((double) loopStatsPlaying.getTotalWatchTime()) * 1000.0d);
        params.put(decodeString(108, 8, 108), looperTotalWatchTimeMs);

        String looperTotalImpressionTimeMs = String.valueOf(((double) loopStatsPlaying.getTotalImpressionTime()) * 1000.0d);
        params.put(decodeString(118, 7, 40), looperTotalImpressionTimeMs);
    }

    private void addViewParams(Map<String, String> params) {
        // The top and left come from the view's global visible rectangle, while height and width
        // are the measured size whether or not the view is fully visible.
        Rect viewBounds = new Rect();
        this.adView.getGlobalVisibleRect(viewBounds);
        String viewTop = String.valueOf(viewBounds.top);
        params.put(decodeString(138, 2, 80), viewTop);

        String viewLeft = String.valueOf(viewBounds.left);
        params.put(decodeString(76, 2, 77), viewLeft);

        String viewHeight = String.valueOf(this.adView.getMeasuredHeight());
        params.put(decodeString(43, 2, 40), viewHeight);

        String viewWidth = String.valueOf(this.adView.getMeasuredWidth());
        params.put(decodeString(116, 2, 0), viewWidth);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The screen size comes from the default display of the WindowManager looked up on the
        // context.
        WindowManager wm = (WindowManager) this.adContext.getSystemService(decodeString(18, 6, 33));
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        String screenHeight = String.valueOf(displayMetrics.heightPixels);
        params.put(decodeString(7, 3, 34), screenHeight);

        String screenWidth = String.valueOf(displayMetrics.widthPixels);
        params.put(decodeString(33, 3, 108), screenWidth);
    }

    private void reportMuted() {
        this.eventDispatcher.logEvent(this.adId, buildEventParams(AdEventType.MUTE));
    }

    private void reportUnmuted() {
        this.eventDispatcher.logEvent(this.adId, buildEventParams(AdEventType.UNMUTE));
    }

    /**
     * Positions of 0 or less are ignored, and so are positions behind positionMs, including their
     * seek report. A forward move feeds the elapsed seconds and the current effective volume into
     * the stats. Example: with positionMs and lastSync at 4000 and position 9500, 5.5 s is added,
     * and since 5500 is at least 5000, TIME_UPDATE is logged, lastSync becomes 9500 and the method
     * returns. An equal or unreported position logs TIME_UPDATE only when isSeek is set, and then
     * lastSync stays as it was.
     */
    public final void trackPosition(int position, boolean isSeek, boolean skipUi) {
        if (position > 0.0d) {
            if (position < this.positionMs) {
                return;
            }
            if (position > this.positionMs) {
                this.playbackStateTracker.update(((float) (position - this.positionMs)) / 1000.0f, getEffectiveVolume());
                this.positionMs = position;
                // Report progress when forced or after at least 5000 ms since the last report.
                if (skipUi || position - this.lastSyncPositionMs >= 5000) {
                    this.eventDispatcher.logEvent(this.adId, buildEventParamsAt(AdEventType.TIME_UPDATE, position));
                    this.lastSyncPositionMs = this.positionMs;
                    // Clears the per-interval statistics so the next report covers only the time
                    // since this one.
                    this.playbackStateTracker.resetInterval();
                    return;
                }
            }
            if (isSeek) {
                this.eventDispatcher.logEvent(this.adId, buildEventParamsAt(AdEventType.TIME_UPDATE, position));
            }
        }
    }

    public final void registerSettingsObserver() {
        // Listens to every System settings change, descendants included. Each registration needs a
        // matching unregisterSettingsObserver call before the context goes away.
        this.adContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
    }

    public final void unregisterSettingsObserver() {
        this.adContext.getContentResolver().unregisterContentObserver(this.settingsObserver);
    }

    public final void updatePosition(int position) {
        // Routine progress call: it neither forces a report nor flags a seek.
        this.trackPosition(position, false, false);
    }

    public final void completeAndReset(int position) {
        // isSeek forces one final TIME_UPDATE unless the position is behind positionMs or not
        // positive. After that, both counters and all statistics go back to zero.
        this.trackPosition(position, true, false);
        this.lastSyncPositionMs = 0;
        this.positionMs = 0;
        this.playbackStateTracker.resetInterval();
        this.playbackStateTracker.reset();
    }

    public final void flushAndSetPosition(int position, int startedTime) {
        // Like completeAndReset, but both counters are re-based to startedTime. For example,
        // startedTime 3000 makes the next update to 3400 count 0.4 s.
        this.trackPosition(position, true, false);
        this.lastSyncPositionMs = startedTime;
        this.positionMs = startedTime;
        this.playbackStateTracker.resetInterval();
        this.playbackStateTracker.reset();
    }

    public final int getCurrentPosition() {
        return this.positionMs;
    }

    @Override
    public final Bundle getSaveInstanceState() {
        // Saving has side effects. With a positive position it logs a TIME_UPDATE, and it clears
        // the playback statistics before they are written out.
        this.flushAndSetPosition(getCurrentPosition(), getCurrentPosition());

        Bundle result = new Bundle();
        result.putInt(decodeString(140, 18, 62), this.positionMs);
        result.putInt(decodeString(45, 18, 107), this.lastSyncPositionMs);
        Bundle saveInstanceState = this.playbackStateTracker.getSaveInstanceState();
        result.putBundle(decodeString(84, 16, 75), saveInstanceState);
        return result;
    }

    public final void onVolumeChanged() {
        float volumeLevel = getEffectiveVolume();
        // Effective volume below 0.05 counts as muted. For example, 0.04 while playing is true
        // logs MUTE and sets playing false, and a later 0.3 logs UNMUTE.
        float f = 0.05f;
        boolean muted = volumeLevel < f;
        if (!muted) {
            if (!playing) {
                reportUnmuted();
                playing = true;
            }
        } else if (playing) {
            reportMuted();
            playing = false;
        }
    }

    // Decodes a string stored XOR-encoded in encodedStrings.
    public static String decodeString(int start, int length, int xorKey) {
        // Arrays.copyOfRange pads with zero bytes if start + length runs past the table, and
        // throws if start is beyond its end.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with the key and then with 5; the result is turned into text with
            // the platform default charset.
            bytes[i] = (byte) (bytes[i] ^ xorKey ^ 5);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{0, 26, 27, 34, 35, 11, 48, 81, 87, 79, 23, 22, 12, 0, 25, Byte.MAX_VALUE, 126, 104, 83, 77, 74, 64, 75, 83, 16, 13, 26, 5, 25, 20, 12, 16, 7, 31, 25, 30, 82, 83, 73, 118, 116, 99, 118, 93, 69, 2, 15, 29, 26, 44, 1, 27, 0, 10, 15, 28, 23, 58, 7, 3, 11, 35, 61, 52, 54, 33, 60, 58, 59, 47, 33, 52, 54, 29, 47, 49, 56, 36, 0, 1, 41, 4, 5, 24, 47, 42, 31, 59, 47, 34, 39, 58, 55, 3, 47, 32, 47, 41, 43, 60, 118, 108, 97, 103, 99, 126, 122, 114, 8, 29, 0, 4, 12, 54, 4, 26, 117, 114, 64, 78, 76, 89, 114, 64, 94, 40, 42, 55, 51, 59, 1, 51, 45, 79, 85, 84, 88, 65, 37, 33, 87, 90, 72, 79, 107, 73, 84, 92, 73, 94, 72, 72, 111, 82, 86, 94, 118, 104, 73, 84, 80, 88};
    }

    static {
        initEncodedStrings();
    }
}
