/*
 * Shows an ad in a full-size web view inside this FrameLayout and relays lifecycle, visibility and
 * focus changes to the page as scripts. The constructor builds the logger, ad properties, ad JSON,
 * web view and impression tracker, and the tracker gets its callback only through a WeakReference.
 * onActivityCreate then attaches to the host activity, loads the cached ad URL and queues start-up
 * scripts. All scripts pass through a queue that is locked on this object and is drained only once
 * pageLoaded is true, so scripts issued before the page loads wait and then run in order. The
 * static accessors give other classes access to the container's fields.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.proguard.annotations.DoNotStrip;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class AdContainerView extends FrameLayout implements ViewLifecycleListener {
    /**
     * Filled once by the static initializer before any decode runs; decodeString reads slices of
     * it by offset and length.
     */
    public static byte[] encodedStrings;
    public final AdConfig adConfig;
    public final AdContext2 context;
    /**
     * A new random UUID for each view. It is passed to JsBridge and formatted into every script
     * string, which ties page calls and scripts to this container.
     */
    public final String instanceId;
    @Nullable
    public HostActivity activityHost;
    public final AdProperties adProperties;
    public final AdData adData;
    public final AdLogger logger;
    public final AdContext eventDispatcher;
    public final AdEventBusHolder adViewListener;
    public final ImageCache urlBuilder;
    public final JSONObject adJson;
    public final AdWebViewBase webView;
    public final ImpressionTracker controller;
    public final LifecycleTracker lifecycleTracker;
    public HostLifecycleListener activityListener = new ActivityListener(this);
    /**
     * FIFO of scripts waiting for the page. It is only touched while holding this object's
     * monitor, in enqueueScript and flushPendingScriptsLocked.
     */
    public final LinkedList<String> pendingScripts = new LinkedList<>();
    public final TouchHandler touchHelper = new TouchHandler();
    @DoNotStrip
    public final AdViewListener callback = new AdViewCallback(this);
    /**
     * resume sets this and pause clears it; getViewable exposes it. pageLoaded gates script
     * flushing, and firstAttach makes notifyFocus ignore its first call.
     */
    public boolean viewable = true;
    public boolean pageLoaded = false;
    public boolean firstAttach = true;

    public @interface AdFormatType {
    }

    private void addOverlayView() {
        // Used only for interstitials; the overlay is built from the payload template, the ad size
        // and the layout params, and fills the parent (-1 is MATCH_PARENT).
        OverlayView overlay = new OverlayBuilder(this.context, this.adData.getAdPayload().getTemplate(), this.adData.getSize()).withConfig(this.adData.getAdParams().getLayout()).build();
        addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        overlay.setOnCloseListener(new OverlayCloseListener(this));
    }

    @SuppressLint({"AddJavascriptInterface"})
    private void setUpWebView() {
        // The JavaScript bridge is added only on API 17 and above, and is registered before
        // loadUrl.
        if (Build.VERSION.SDK_INT > 16) {
            this.webView.addJavascriptInterface(new JsBridge(this, this.eventDispatcher, this.adProperties, this.instanceId, this.adData.getAdId()), decodeString(102, 16, 106));
        }
        this.logger.log(AdEventType.WEBVIEW_INIT, null);
        this.webView.loadUrl(this.urlBuilder.getCachedFilePath(this.adData.getAdUrl()));
        // These calls only queue the scripts, because pageLoaded is still false right after
        // loadUrl; they run once the page is marked loaded and a flush happens.
        enqueueScript(String.format(Locale.US, decodeString(142, 22, 85), this.instanceId, decodeString(97, 5, 88)));
        // The ad JSON is Base64 encoded with flag 0 (DEFAULT) and then passes through a string
        // replace before it is formatted into a script together with instanceId.
        String json = Base64.encodeToString(this.adJson.toString().getBytes(), 0).replace(decodeString(141, 1, 70), decodeString(75, 0, 110));
        enqueueScript(String.format(Locale.US, decodeString(49, 26, 45), json, this.instanceId));
        addView(this.webView, new FrameLayout.LayoutParams(-1, -1));
        this.adViewListener.addToLayout(this, new RelativeLayout.LayoutParams(-1, -1));
        // The tracker moves to RESUMED only on API 19 and later; below that it stays in the
        // CREATED state set by the constructor.
        if (Build.VERSION.SDK_INT >= 19) {
            this.lifecycleTracker.setState(LifecycleState.RESUMED);
        }
    }

    @TargetApi(21)
    private void flushPendingScriptsLocked() {
        synchronized (this) {
            if (!this.pageLoaded) {
                return;
            }
            while (!this.pendingScripts.isEmpty()) {
                this.logger.log(AdEventType.SCRIPT_RUN, null);
                this.webView.evaluateJavascript(this.pendingScripts.poll(), null);
            }
        }
    }

    public static void queueScript(AdContainerView container, String script) {
        container.enqueueScript(script);
    }

    public static void flushPendingScripts(AdContainerView container) {
        container.flushPendingScriptsLocked();
    }

    public static AdData getAdData(AdContainerView container) {
        return container.adData;
    }

    public static AdContext2 getContext(AdContainerView container) {
        return container.context;
    }

    public static AdContext getEventDispatcher(AdContainerView container) {
        return container.eventDispatcher;
    }

    public static AdLogger getLogger(AdContainerView container) {
        return container.logger;
    }

    public static TouchHandler getTouchHelper(AdContainerView container) {
        return container.touchHelper;
    }

    public static AdEventBusHolder getAdViewListener(AdContainerView container) {
        return container.adViewListener;
    }

    public static AdConfig getAdConfig(AdContainerView container) {
        return container.adConfig;
    }

    public static AdProperties getAdProperties(AdContainerView container) {
        return container.adProperties;
    }

    public static ImpressionTracker getController(AdContainerView container) {
        return container.controller;
    }

    public static String getInstanceId(AdContainerView container) {
        return container.instanceId;
    }

    public static boolean getViewable(AdContainerView container) {
        return container.viewable;
    }

    /**
     * Only sets the flag and returns the value passed in. Queued scripts run only when
     * flushPendingScripts is called afterwards.
     */
    public static boolean setPageLoaded(AdContainerView container, boolean state) {
        container.pageLoaded = state;
        return state;
    }

    /**
     * A null or empty URL is skipped, since TextUtils.isEmpty covers both. Otherwise a new
     * UrlReporter is built for each call and given an empty parameter map.
     */
    private void reportUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new UrlReporter(this.context, this.adConfig.getHeaders(), this.controller, this.touchHelper, this.eventDispatcher, this.adViewListener).report(this.adData.getAdId(), url, new HashMap());
    }

    /**
     * Offer and flush happen under one lock, so a script added after load runs at once and one
     * added before load waits. In both cases the queue order is kept.
     */
    private void enqueueScript(String script) {
        synchronized (this) {
            this.pendingScripts.offer(script);
            flushPendingScriptsLocked();
        }
    }

    /**
     * The order matters: urlBuilder, logger and adProperties must exist before AdJsonBuilder.build
     * uses them, and webView must exist before the ImpressionTracker that wraps it.
     */
    public AdContainerView(AdContext2 context, AdContext eventDispatcher, AdEventBusHolder adViewListener, AdData data, AdConfig adConfig, @AdFormatType int format) {
        super(context);
        this.context = context;
        this.eventDispatcher = eventDispatcher;
        this.adViewListener = adViewListener;
        this.adData = data;
        this.adConfig = adConfig;
        this.instanceId = UUID.randomUUID().toString();
        this.urlBuilder = new ImageCache(context);
        this.logger = new AdLogger(data.getAdId(), eventDispatcher);
        this.adProperties = new AdProperties(data.getAdType(), data.getAdPayload().getConfig().getFormat(), format);
        this.adJson = AdJsonBuilder.build(context, data.getAdSettings(), this.urlBuilder, this.logger, this.adProperties);
        this.webView = new AdWebViewImpl(this, context);
        ViewUtils.register(1003, this.webView);
        this.controller = new ImpressionTracker(this.webView, 1, new WeakReference<AdViewListener>(this.callback), context);
        this.controller.setTrackingUrls(data.getImpressionUrls());
        this.controller.setClickUrls(data.getClickUrls());
        this.lifecycleTracker = new LifecycleTracker(this);
        this.lifecycleTracker.setState(LifecycleState.CREATED);
    }

    public void setListener(AdEventBusHolder adViewListener) {
    }

    public final void resume() {
        this.viewable = true;
    }

    public final void pause() {
        this.viewable = false;
    }

    /**
     * Posts a PostRunnable for this view onto the main looper, whatever thread calls it.
     */
    public final void postToMainThread() {
        new Handler(Looper.getMainLooper()).post(new PostRunnable(this));
    }

    public final void pauseController() {
        this.controller.stopTracking();
    }

    public final void fireImpression() {
        reportUrl(this.adData.getAdPayload().getTracking().getImpressionUrl());
    }

    public final void fireClickUrl(String url) {
        reportUrl(url);
    }

    /**
     * Sets the ad info on the listener holder first, then runs AudienceAdapter synchronously on
     * the calling thread.
     */
    public final void fireAdLoaded() {
        this.adViewListener.setAdInfo(this.adConfig.getAdInfo());
        new AudienceAdapter(this.context, this.adConfig, this.adData.getAdResponse(), this.adViewListener).run();
    }

    /**
     * Wraps the caller's map in a log that carries the impression tracker and dispatches it under
     * this ad's id.
     */
    public final void sendEvent(Map<String, String> data) {
        this.eventDispatcher.dispatchEvent(this.adData.getAdId(), new VideoLogBuilder(data).withTracker(this.controller).build());
    }

    @Override // com.facebook.ads.redexgen.core.ViewLifecycleListener
    public final void onActivityCreate(Intent intent, @Nullable Bundle savedState, HostActivity activity) {
        activity.setListener(this.activityListener);
        this.activityHost = activity;
        setUpWebView();
        if (this.adData.getAdPayload().isInterstitial()) {
            addOverlayView();
            return;
        }
        if (TextUtils.isEmpty(this.adData.getAdPayload().getConfig().getFormat())) {
            return;
        }
        enqueueScript(String.format(Locale.US, decodeString(75, 22, 27), this.instanceId));
    }

    /**
     * Does nothing before onActivityCreate or after onDestroy, because activityHost is null then.
     */
    public final void closeAd() {
        HostActivity activity = this.activityHost;
        if (activity == null) {
            return;
        }
        activity.finish(4);
    }

    @Override // com.facebook.ads.redexgen.core.ViewLifecycleListener
    public final void notifyVisibility(boolean isVisible) {
        // Each call queues one of two scripts, chosen by isVisible and formatted with instanceId.
        if (isVisible) {
            enqueueScript(String.format(Locale.US, decodeString(0, 25, 19), this.instanceId));
        } else {
            enqueueScript(String.format(Locale.US, decodeString(118, 23, 8), this.instanceId));
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewLifecycleListener
    public final void notifyFocus(boolean hasFocus) {
        // The first focus callback is only consumed and clears the flag; every later true or false
        // queues the matching script.
        if (this.firstAttach) {
            this.firstAttach = false;
            return;
        }
        if (hasFocus) {
            enqueueScript(String.format(Locale.US, decodeString(164, 26, 6), this.instanceId));
        } else {
            enqueueScript(String.format(Locale.US, decodeString(25, 24, 43), this.instanceId));
        }
    }

    @Override // com.facebook.ads.redexgen.core.ViewLifecycleListener
    public final void saveState(Bundle outState) {
    }

    @Override // com.facebook.ads.redexgen.core.ViewLifecycleListener
    public final void onDestroy() {
        // After this, activityHost is null, so closeAd does nothing and the host listener
        // reference is dropped.
        this.lifecycleTracker.destroy();
        this.eventDispatcher.dispatchEndEvent(this.adData.getAdId(), new VideoLogBuilder().withTouchHelper(this.touchHelper).withTracker(this.controller).build());
        this.activityListener = null;
        this.activityHost = null;
    }

    @Override // android.view.View
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        // Stops parent views from intercepting the gesture, so later touch events reach this view.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    /**
     * Copies the range [offset, offset + length) and subtracts key + 39 from each byte, wrapping
     * within the byte range. It then builds a String using the platform default charset. For
     * example, a byte of 10 with key 1 becomes 10 - 40 = -30. State 2 checks the bounds, 3 changes
     * one byte and 4 returns.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        int index = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    int nextState = 4;
                    if (index < bytes.length) {
                        nextState = 3;
                    }
                    state = nextState;
                    break;
                case 3:
                    bytes[index] = (byte) (bytes[index] - (key + 39));
                    index++;
                    state = 2;
                    break;
                case 4:
                    byte[] result = bytes;
                    return new String(result);
            }
        }
    }

    /**
     * Runs from the static block, so the table exists before any decodeString call.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-101, -98, -116, -97, -86, -87, -84, -82, -93, -88, -95, -115, -82, -101, -84, -82, -97, -98, 98, 97, 95, -83, 97, 99, 117, -63, -64, -109, -75, -58, -69, -56, -69, -58, -53, -92, -73, -59, -57, -65, -73, -74, 122, 121, 119, -59, 121, 123, -115, -57, -71, -56, -106, -75, -57, -71, -118, -120, -107, -57, -57, -71, -56, -57, 124, 123, 121, -57, 123, -128, 123, 121, -57, 123, 125, -72, -85, -89, -71, -108, -89, -93, -90, -69, -106, -79, -107, -86, -79, -71, 106, 105, 103, -75, 105, 107, 125, -76, -83, -72, -83, -81, -46, -1, -11, 3, 0, -6, -11, -38, -1, 5, -10, 3, -9, -14, -12, -10, -98, -99, 112, -110, -93, -104, -91, -104, -93, -88, 127, -112, -92, -94, -108, -109, 87, 86, 84, -94, 86, 88, 106, 119, -17, -31, -16, -67, -15, -16, -28, -57, -31, -11, -92, -93, -95, -17, -93, -88, -93, -95, -17, -93, -91, -73, -114, -111, 127, -110, -99, -100, -97, -95, -106, -101, -108, 115, -106, -101, -106, -96, -107, -110, -111, 85, 84, 82, -96, 84, 86, 104};
    }

    static {
        initEncodedStrings();
    }
}
