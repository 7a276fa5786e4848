/*
 * Renders a native ad into a NativeAdLayout. It builds the media, options and click-handling
 * pieces, wraps them in a NativeAdViewImpl, registers the layout for interaction and adds the ad
 * view to fill the layout. The controller created in renderAd is kept in adView so that detaching
 * from the window can unregister it, which means renderAd must run before the container is
 * detached.
 */
package com.facebook.ads.redexgen.core;

import android.widget.FrameLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public final class NativeAdRenderer extends AdContainerBase {
    public AdViewController adView;

    public final void renderAd(NativeAdLayout nativeAdLayout, AdContext2 adContext, NativeAd nativeAd,
            AdViewConfig adViewConfig) {
        AdClickHandler2 adClickHandler = new AdClickHandler2(adContext);
        MediaView mediaView = new MediaView(adContext);
        AdOptionsView adOptionsView = new AdOptionsView(adContext, nativeAd, nativeAdLayout);
        adViewConfig.styleView(adOptionsView, 28);
        this.adView = new NativeAdViewImpl(adContext, nativeAd, adViewConfig,
                AdPresenter2.fromInternalAd(nativeAd.getInternalNativeAd()).getLayoutConfig(), adClickHandler,
                mediaView, adOptionsView);
        ViewUtils.applyStyle(nativeAdLayout, adViewConfig.getLayoutStyle());
        // The same click handler and media view given to NativeAdViewImpl are registered here,
        // together with the views it reports as interactive.
        nativeAd.registerViewForInteraction(nativeAdLayout, mediaView, adClickHandler,
                this.adView.getViewsForInteraction());
        // -1 is MATCH_PARENT for both dimensions and 17 is Gravity.CENTER.
        nativeAdLayout.addView(
                this.adView.getView(), new FrameLayout.LayoutParams(-1, -1, 17));
    }

    @Override // com.facebook.ads.redexgen.core.AdContainerBase
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.adView.unregisterView();
    }
}
