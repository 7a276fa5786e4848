/*
 * Loads one ad from a data map, shows it, and can later open a full-screen ad activity for it.
 * initAd reads the request token, duration and ad JSON from the map, picks an ad type, and
 * registers an event handler with the shared dispatcher. It then sends control to the standard or
 * web display path. Each path either hands off to AdLoader or, when the loader declines, renders
 * from cached assets. onAdShown sets the impression flag, which launchAdActivity needs before it
 * builds and starts the intent, and onDestroy unregisters the handler. Map keys and intent extra
 * names are built from a byte table by decode.
 */
package com.facebook.ads.redexgen.core;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.util.activity.AdActivityIntent;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AdPresenter3 extends AdAdapter implements AdPresenterCallbacks {
    /**
     * Filled once by the static initializer; every decode call reads slices of it.
     */
    public static byte[] encryptedStrings;
    public AdContext2 context;
    public String adUnitId;
    public final String instanceId = UUID.randomUUID().toString();
    /**
     * Reset to false by initAd and set to true by onAdShown; launchAdActivity does nothing while
     * it is false.
     */
    public final AtomicBoolean impressionRecorded = new AtomicBoolean();
    public AdListener2 adListener;
    public String requestToken;
    public long durationMs;
    public AdEventHandler adEventHandler;
    public AdDataModel adData;
    public ClientInfo clientInfo;
    public AdType adType;

    @Nullable
    public String landingUrl;

    static {
        initEncryptedBytes();
    }

    /**
     * These static accessors give holders of a presenter its listener and impression flag.
     */
    public static AdListener2 getAdListener(AdPresenter3 presenter) {
        return presenter.adListener;
    }

    public static AtomicBoolean getImpressionRecorded(AdPresenter3 presenter) {
        return presenter.impressionRecorded;
    }

    private void registerEventHandler() {
        AdEventDispatcher.getInstance(context).registerHandler(adEventHandler,
                adEventHandler.getId());
    }

    private void unregisterEventHandler() {
        // The null check covers onDestroy running before initAd has created a handler; any
        // exception from the dispatcher is swallowed.
        if (adEventHandler != null) {
            try {
                AdEventDispatcher.getInstance(context).unregisterHandler(adEventHandler);
            } catch (Exception ignored) {
                // Failure to unregister is ignored.
            }
        }
    }

    /**
     * Adds at most one integer extra under a single decoded key. It uses adIndex when that is not
     * -1 and a system setting, read with default 0, is not 1. Otherwise it uses 6 when
     * DeviceSettings reports disabled, and else adds nothing.
     */
    private void putSoundExtras(Intent intent) {
        String key = decode(91, 24, 93);
        if (adIndex != -1 && Settings.System
                .getInt(context.getContentResolver(),
                        decode(58, 22, 55), 0) != 1) {
            intent.putExtra(key, adIndex);
        } else if (!DeviceSettings.isEnabled(context)) {
            intent.putExtra(key, 6);
        }
    }

    // The ad unit id is the part of the request token before the first separator.
    public final void initAd(final AdContext2 adContext, final AdListener2 listener,
                       Map<String, Object> data, boolean autoPlay, @Nullable String sessionId,
                       @Nullable String landingPageUrl) {
        impressionRecorded.set(false);
        context = adContext;
        adListener = listener;
        // The map must hold a Long under the duration key, because a missing entry makes the
        // unboxing throw NullPointerException.
        requestToken = (String) data.get(decode(153, 11, 1));
        durationMs = (Long) data.get(decode(80, 11, 119));
        landingUrl = landingPageUrl;
        if (requestToken != null) {
            adUnitId =
                    requestToken.split(decode(25, 1, 14))[0];
        } else {
            adUnitId = decode(44, 0, 33);
        }
        adData = NativeAdData2.fromJson((JSONObject) data.get(decode(138, 4, 107)));
        adData.setSessionId(sessionId);
        // The map must also hold a CarouselSource under its key, since the value is cast and
        // dereferenced.
        adData.setCarouselSource(((CarouselSource) data.get(decode(26, 10, 42))).getValue());
        clientInfo = new ClientInfo(adData.getPlacementId(), adContext.getUserAgent());
        // A non-empty page URL on API 21 or higher gives NATIVE. Otherwise type code 1 gives WEB
        // and 0 gives STANDARD, and any other code leaves adType unchanged and posts no event.
        if (!TextUtils.isEmpty(adData.getPageUrl())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.adType = AdType.NATIVE;
            context.getEventBus().post(AdEventType2.NATIVE_READY);
        } else {
            int type = adData.getAdTypeCode();
            switch (type) {
                case 1:
                    this.adType = AdType.WEB;
                    context.getEventBus().post(AdEventType2.WEB_READY);
                    break;
                case 0:
                    this.adType = AdType.STANDARD;
                    context.getEventBus().post(AdEventType2.STANDARD_READY);
                    break;
            }
        }
        // The handler is built once the type is settled and is registered before dispatchShow, so
        // the dispatcher already holds it when display begins.
        adEventHandler = new AdEventHandler(instanceId, this, listener);
        registerEventHandler();
        dispatchShow(autoPlay);
    }

    /**
     * NATIVE, or a type left unset by the switch, falls through to the standard path.
     */
    private void dispatchShow(boolean autoPlay) {
        if (adType == AdType.STANDARD) {
            showStandardAd(autoPlay);
        } else if (adType == AdType.WEB) {
            showWebAd(autoPlay);
        } else {
            showStandardAd(autoPlay);
        }
    }

    private void showStandardAd(boolean autoPlay) {
        ImageCache imageCache = new ImageCache(context);
        imageCache.setListener(clientInfo);
        AdLoader loader = new AdLoader(this, adData, decode(44, 14, 45), imageCache);
        // When the loader declines, the ad comes from cache. An empty creative URL reports
        // INTERNAL_ERROR and stops; otherwise assets are preloaded and the cache runs AdCallback
        // together with a request for the ad's request URL.
        if (!loader.shouldLoad()) {
            if (TextUtils.isEmpty(((NativeAdData2) adData).getAdConfig().getAdCreative().getUrl())) {
                adListener.onAdError(this, AdError.INTERNAL_ERROR);
                return;
            }
            AdAssetPreloader.preload(imageCache, (NativeAdData2) adData);
            imageCache.runTasks(
                    new AdCallback(this, autoPlay, this),
                    new AdUrlRequest(((NativeAdData2) adData).getRequestUrl(), decode(44, 14, 45)));
            return;
        }
        loader.load();
    }

    private void showWebAd(boolean autoPlay) {
        final AdEventCallback callback = new AdEventCallback(this, this);
        ImageCache imageCache = new ImageCache(context);
        AdLoader loader = new AdLoader(this, adData, decode(44, 14, 45), imageCache);
        // When the loader declines, WebViewLoader renders the ad directly with the event callback.
        // Otherwise the cache gets a new ClientInfo listener before loading.
        if (!loader.shouldLoad()) {
            WebViewLoader.load(context, adData, autoPlay, callback);
        } else {
            imageCache.setListener(new ClientInfo(adData.getPlacementId(), context.getUserAgent()));
            loader.load();
        }
    }

    @Override
    public final boolean launchAdActivity() {
        if (!impressionRecorded.get()) {
            return false;
        }
        String url = AudienceAdapter.buildLandingUrl(adContext, instanceId, adUnitId);
        adData.setContext(adContext);
        adData.setLandingUrl(url);
        AdActivityIntent intent = AdActivityLauncher.createAdActivityIntent(context);
        intent.putExtra(decode(36, 8, 55), adType);
        intent.putExtra(decode(0, 25, 10), adData);
        intent.putExtra(decode(115, 8, 2), instanceId);
        // The URL and landing-URL extras are added only when they are non-null, so the receiving
        // activity may find them absent.
        if (url != null) {
            intent.putExtra(decode(123, 15, 53), url);
        }

        intent.putExtra(decode(153, 11, 1), requestToken);
        intent.putExtra(decode(80, 11, 119), durationMs);

        if (this.landingUrl != null) {
            intent.putExtra(decode(164, 13, 123), this.landingUrl);
        }

        putSoundExtras(intent);
        // The flag is ORed in, which keeps any flags the launcher already set on the intent.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decode(142, 11, 127), adData.getPlacementId());
        AdActivityLauncher.startAdActivity(context, intent);
        return true;
    }

    @Override
    public final int getAdPosition() {
        // Returns -1 until initAd has set adData.
        if (adData == null) {
            return -1;
        }
        return adData.getAdIndex();
    }

    @Override
    public final String getPlacementId() {
        return adData.getPlacementId();
    }

    @Override
    public final void onAdShown() {
        impressionRecorded.set(true);
        adListener.onAdLoaded(this);
    }

    @Override
    public final void onCacheError() {
        adListener.onAdError(this, AdError.CACHE_ERROR);
    }

    @Override
    public final void onDestroy() {
        unregisterEventHandler();
    }

    /**
     * Copies length bytes from start and subtracts value plus 92 from each, with wrap-around in
     * byte range, then builds a String with the platform default charset. For example, a stored
     * byte of 100 with value 3 becomes 100 - 3 - 92 = 5. The range start + length must lie within
     * the table.
     */
    public static String decode(int start, int length, int value) {
        byte[] s = Arrays.copyOfRange(encryptedStrings, start, start + length);
        for (int i = 0; i < s.length; i++) s[i] = (byte)(s[i] - value - 92);
        return new String(s);
    }

    public static void initEncryptedBytes() {
        encryptedStrings = new byte[]{-40, -53, -35, -57, -40, -54, -53, -54, -68, -49, -54, -53, -43, -89,
-54, -86, -57, -38, -57, -88, -37, -44, -54, -46, -53, -55, -22, -21,
-20, -17, -12, -17, -6, -17, -11, -12, 9, -4, -8, 10, -25, 12, 3, -8,
-5, -18, 0, -22, -5, -19, -18, -19, -24, -1, -14, -19, -18, -8, -12,
-10, -10, -8, -1, -8, 5, 2, 0, -8, 7, -8, 5, -14, 5, 2, 7, -12, 7, -4,
2, 1, 69, 56, 68, 72, 56, 70, 71, 39, 60, 64, 56, 41, 43, 30, 29, 30,
31, 34, 39, 30, 29, 8, 43, 34, 30, 39, 45, 26, 45, 34, 40, 39, 4, 30,
50, -45, -52, -57, -49, -45, -61, -89, -62, 3, -10, 8, -14, 3, -11,
-28, -10, 3, 7, -10, 3, -26, -29, -35, 43, 40, 59, 40, 62, 71, 68, 64,
73, 79, 47, 74, 70, 64, 73, -51, -55, -66, -64, -62, -54, -62, -53,
-47, -90, -63, 68, 60, 59, 64, 56, 75, 64, 70, 69, 27, 56, 75, 56};
    }
}
