/*
 * Shows a banner ad in a web view. load stores the host, placement, adapter and data model, then
 * hands off to loadAd. loadAd parses the markup, builds the web view with its client and
 * viewability tracker, and starts loading the markup. The adapter's onAdLoaded fires only once the
 * ad is parsed and, if the configuration requires it, the web view has reported its own load. For
 * that reason notifyIfReady runs at the end of loadAd and can also be triggered from outside
 * through triggerLoadCheck. Static accessors let collaborating classes read and set this state.
 * onDestroy tears down the web view and drops the client.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.proguard.annotations.DoNotStrip;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class AdPresenterImpl implements NativeAdAssets {
    public static byte[] encodedStrings;
    public static final String TAG;
    public AdHost adapter;
    public ViewabilityTracker viewabilityTracker;
    /**
     * Set by load; notifyIfReady and onDestroy dereference it, so load must run before either.
     */
    public AdHostContext host;
    @Nullable
    public AdContext placement;
    @Nullable
    @DoNotStrip
    public AdWebContainer viewClient;
    @Nullable
    public AdWebView webView;
    public String markupId;
    public Map<String, Object> dataModel;
    /**
     * Together with the next two flags, decides in notifyIfReady whether onAdLoaded fires.
     */
    public boolean adLoaded = false;
    public boolean webViewLoaded = false;
    public boolean waitForWebViewLoad = false;

    static {
        initStrings();
        TAG = AdPresenterImpl.class.getSimpleName();
    }

    public static AdHost getAdapter(AdPresenterImpl adPresenterImpl) {
        return adPresenterImpl.adapter;
    }

    public static ViewabilityTracker getViewabilityTracker(AdPresenterImpl adPresenterImpl) {
        return adPresenterImpl.viewabilityTracker;
    }

    public static AdHostContext getHost(AdPresenterImpl adPresenterImpl) {
        return adPresenterImpl.host;
    }

    public static AdContext getPlacement(AdPresenterImpl adPresenterImpl) {
        return adPresenterImpl.placement;
    }

    public static String getTag() {
        return TAG;
    }

    // Reports the load once the ad is ready and, if required, the web view has loaded.
    private void notifyIfReady() {
        // With waitForWebViewLoad false, the call at the end of loadAd reports at once. With it
        // true, a later call after setWebViewLoaded(true) is needed. The lifecycle log line runs
        // on every call, reporting or not.
        if (this.adapter != null && this.adLoaded) {
            if (this.webViewLoaded || !this.waitForWebViewLoad) {
                this.adapter.onAdLoaded(this, this.webView);
            }
        }
        this.host.getLifecycleLogger().logAdLoaded(this.adapter != null);
    }

    public static void triggerLoadCheck(AdPresenterImpl adPresenterImpl) {
        adPresenterImpl.notifyIfReady();
    }

    private void loadAd(CarouselSource carouselSource) {
        // Precondition: the data model must hold this JSON entry, because the parsed result is
        // dereferenced right away.
        AdMarkupData adMarkupData = AdMarkupData.fromJson((JSONObject) this.dataModel.get(decode(24, 4, 1)));
        this.markupId = adMarkupData.getMarkup();
        // Invalid markup ends the load with internal error 2006 before any web view exists, so
        // webView stays null and onDestroy only logs.
        if (AssetUrlParser.isMarkupInvalid(this.host, adMarkupData, this.placement)) {
            this.host.getLifecycleLogger().logLoadFailed();
            this.adapter.onAdError(this, AdError.internalError(2006));
            return;
        }
        this.viewClient = new WebViewClientImpl(this, adMarkupData);
        // The check interval here, and the minimum percentage and duration on the next line, all
        // come from the carousel source in the data model.
        this.webView = new AdWebView(this.host, new WeakReference<>(this.viewClient), carouselSource.getViewabilityCheckInterval());
        this.webView.setViewabilityRequirements(carouselSource.getMinViewabilityPercentage(), carouselSource.getMinViewabilityDuration());
        WebViewListener2 listener = new WebViewListener2(this);
        AdWebView adWebView = this.webView;
        this.viewabilityTracker = new ViewabilityTracker(this.host, this.placement, adWebView, adWebView.getViewabilityChecker(), listener);
        this.viewabilityTracker.startTracking(adMarkupData);
        this.webView.loadDataWithBaseURL(AdConfig.getBaseUrl(), adMarkupData.getMarkup(), decode(10, 9, 93), decode(19, 5, 72), null);
        // adLoaded is set only after the markup load has been issued, so notifyIfReady never
        // reports a presenter without a web view.
        this.adLoaded = true;
        notifyIfReady();
    }

    public static boolean isWaitingForWebViewLoad(AdPresenterImpl adPresenterImpl) {
        return adPresenterImpl.waitForWebViewLoad;
    }

    /**
     * Returns the stored value so callers can use it inline.
     */
    public static boolean setWebViewLoaded(AdPresenterImpl adPresenterImpl, boolean loaded) {
        adPresenterImpl.webViewLoaded = loaded;
        return loaded;
    }

    public final void load(AdHostContext host, AdContext placement, RequestParams requestParams, AdHost adapter, Map<String, Object> dataModel) {
        host.getLifecycleLogger().logLoadStarted();
        this.host = host;
        this.placement = placement;
        this.adapter = adapter;
        this.dataModel = dataModel;
        // Read before loadAd, because the notifyIfReady call at the end of loadAd already depends
        // on it.
        this.waitForWebViewLoad = AdConfigChecks.shouldWaitForWebViewLoad(this.host.getApplicationContext());
        // Precondition: the data model holds a CarouselSource under this key, since the value is
        // cast and then used without a check.
        loadAd((CarouselSource) this.dataModel.get(decode(0, 10, 1)));
    }

    @Override
    public final String getMarkupId() {
        return this.markupId;
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.BANNER;
    }

    public final void onDestroy() {
        // Logs whether a web view existed; once it is nulled, a repeat call only logs.
        this.host.getLifecycleLogger().logDestroyed(this.webView != null);
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
            this.viewClient = null;
        }
    }

    // Decodes a slice of the string table.
    public static String decode(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts key plus 119 from each byte, wrapping within a byte; key 1 lowers every
            // byte by 120.
            bytes[i] = (byte) (bytes[i] - key - 119);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-36, -35, -34, -31, -26, -31, -20, -31, -25, -26, 72, 57, 76, 72, 3, 60, 72, 65, 64, 52, 51,
                37, -20, -9, -36, -39, -20, -39};
    }
}
