/*
 * Builds one native ad view and one loader per placement on first request and keeps them in an
 * insertion-ordered map. A layout set in `layoutIds` for a placement replaces the default layout.
 * `findPlacement` maps an ad unit id back to its placement.
 */
package app.ads2

import android.app.Activity
import ads.model.AdMeta
import mobi.elmerio.selvolix.R
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

object NativeAdCache {

    val nativeAdViews = LinkedHashMap<AdMeta, NativeAdHolder>()
    /**
     * This is read only when a holder is first built, so a layout changed after that has no effect
     * on the cached holder.
     */
    val layoutIds = LinkedHashMap<AdMeta, Int>()

    fun getNativeAd(placement: AdMeta): NativeAdHolder? {
        var nativeAdHodler = nativeAdViews[placement]
        if (nativeAdHodler == null) {
            // With no current activity nothing is cached, so a later call tries again.
            val activity = ActivityTracker.findCurrentActivity() ?: return null
            val layouId = layoutIds[placement]
            val builder = MaxNativeAdViewBinder.Builder(layouId ?: R.layout.layout_native_ad)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
            val binder = builder.build()
            val nativeAdView = MaxNativeAdView(binder, activity)
            // One tracker instance serves as both the revenue listener and the native ad listener
            // of the loader.
            val nativeAdListener = NativeAdTracker()
            val nativeAdLoader = MaxNativeAdLoader(placement.adUnitId, activity)
            nativeAdLoader.setRevenueListener(nativeAdListener)
            nativeAdLoader.setNativeAdListener(nativeAdListener)
            nativeAdHodler = NativeAdHolder(nativeAdView, nativeAdLoader, nativeAdListener)
            nativeAdViews[placement] = nativeAdHodler
        }
        return nativeAdHodler
    }

    fun findPlacement(adUnitId: String): AdMeta? {
        // This is a linear scan, and the first key in insertion order wins when two placements
        // share an ad unit id.
        for (placement in nativeAdViews.keys) {
            if (placement.adUnitId == adUnitId) {
                return placement
            }
        }
        return null
    }
}
