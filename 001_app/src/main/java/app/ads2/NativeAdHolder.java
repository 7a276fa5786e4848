/*
 * Immutable bundle that keeps a native ad's view, the loader that fills it and its NativeAdTracker
 * together, so they are passed around as one value.
 */
package app.ads2;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdHolder {
    public final MaxNativeAdView adView;
    public final MaxNativeAdLoader adLoader;
    public final NativeAdTracker adData;

    public NativeAdHolder(MaxNativeAdView adView, MaxNativeAdLoader adLoader, NativeAdTracker adData) {
        this.adView = adView;
        this.adLoader = adLoader;
        this.adData = adData;
    }
}
