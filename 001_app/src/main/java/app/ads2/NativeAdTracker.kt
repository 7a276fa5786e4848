/*
 * Receives native ad load, failure and click callbacks for one request, and holds that request's
 * state. It keeps the loaded ad, an in-flight flag, a random request id and timestamps, which
 * AdManager reads and updates. Each callback maps the ad unit id back to a placement through
 * NativeAdCache, notifies AdManager and reports to TrackEventManager. Callbacks whose unit maps to
 * no placement only update local state.
 */
package app.ads2

import ads.model.AdError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import app.drataza.AdNetworkNames
import mobi.elmerio.ads.report.TrackEventManager
import java.util.UUID

class NativeAdTracker: MaxNativeAdListener(), MaxAdRevenueListener {
    /**
     * Generated once per instance, so each tracker reports all its events under the same request
     * id.
     */
    val requestId = UUID.randomUUID().toString()
    /**
     * Fixed at construction and used as the start time for request summaries and impression
     * duration.
     */
    val createdAt = System.currentTimeMillis()
    var viewStartTime = System.currentTimeMillis()
    var ad: MaxAd? = null
    var loading = false

    override fun onAdRevenuePaid(maxAd: MaxAd) {
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        this.ad = ad
        // Clearing loading together with setting ad makes isAdReady true and stops preload or show
        // from requesting again.
        loading = false

        val adUnitId = NativeAdCache.findPlacement(ad.adUnitId)
        if (adUnitId != null) {
            AdManager.notifyAdDisplayed(adUnitId)

            TrackEventManager.trackRequestSummary(
                ad.adUnitId,
                requestId,
                createdAt,
                adUnitId.placement,
                "native",
                ad.waterfall
            )
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        val data = this
        data.ad = null
        // With ad null and loading false, the next preload or show starts a new request.
        data.loading = false
        val placement = NativeAdCache.findPlacement(adUnitId)
        if (placement != null) {
            AdManager.notifyAdLoadFailed(placement, AdError(error.code, error.message))
            TrackEventManager.trackRequestSummary(adUnitId, requestId, createdAt,
                placement.placement, "native", error.waterfall)
        }
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        val data = this

        val adUnitId = NativeAdCache.findPlacement(ad.adUnitId)
        if (adUnitId != null) {
            AdManager.notifyAdLoaded(adUnitId)
            // Time since viewStartTime, e.g. shown at 10000 ms and clicked at 13500 ms gives 3500.
            val duration = (System.currentTimeMillis() - data.viewStartTime).toInt()
            TrackEventManager.trackClick(requestId, adUnitId.placement, AdNetworkNames.getChanceName(adUnitId), "native", duration, ad)
        }
    }
}
