/*
 * Receives banner ad events from the AppLovin MAX SDK, maps each ad unit ID back to its registered
 * placement through BannerViewRegistry, and forwards the event to AdManager's listener and the
 * placement's started observers before reporting it to TrackEventManager. One random session ID,
 * fixed per listener instance, tags every tracked event, while the creation time measures chance
 * and impression timing and lastDisplayTime measures click timing. Events whose ad unit has no
 * registered placement are only logged. Collapse, expand and hide events are logged without being
 * forwarded.
 */
package app.ads2

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import ads.model.AdError
import ads.model.AdMeta
import mobi.elmerio.ads.report.TrackEventManager
import app.drataza.AdNetworkNames
import java.util.UUID

internal class BannerAdListener : MaxAdViewAdListener {

    /**
     * Generated once per listener, so every event tracked by this instance shares one session ID.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val creationTime = System.currentTimeMillis()
    /**
     * Starts at construction, so a click arriving before any display reports the time since
     * creation; onAdDisplayed resets it.
     */
    private var lastDisplayTime = System.currentTimeMillis()

    companion object {
        private const val TAG = "AdBanner"

        fun findPlacement(adUnitId: String): AdMeta? {
            // Linear scan of the registered placements by ad unit ID; if two placements share an
            // ID, the first key in the map's insertion order wins, and null means the caller only
            // logs the event.
            return BannerViewRegistry.viewsByPlacement.keys.firstOrNull { it.adUnitId == adUnitId }
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerClicked: ${ad.adUnitId}")
        // Click time is measured from the most recent display: a banner displayed at 10000 ms and
        // clicked at 13500 ms reports 3500.
        findPlacement(ad.adUnitId)?.let { adPlacement ->
            AdManager.listener?.onAdClicked(adPlacement)
            AdManager.getStartedObservers(adPlacement).forEach { it.onAdClicked(adPlacement) }

            // Track the clicked event
            TrackEventManager.trackClick(
                sessionId,
                adPlacement.placement,
                AdNetworkNames.getChanceName(adPlacement),
                "banner",
                (System.currentTimeMillis() - lastDisplayTime).toInt(),
                ad
            )
        }
    }

    override fun onAdCollapsed(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerCollapsed: ${ad.adUnitId}")
    }

    /**
     * A display failure is reported onward as a failure and reaches all started observers, as
     * clicks, loads and load failures do.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerDisplayFailed: ${ad.adUnitId}")
        findPlacement(ad.adUnitId)?.let { adPlacement ->
            val adError = AdError(error.code, error.message)
            AdManager.listener?.onAdFailed(adPlacement, adError)
            AdManager.getStartedObservers(adPlacement)
                .forEach { it.onAdFailed(adPlacement, adError) }

            // A display failure counts as a chance timed from listener creation, but sends no
            // request summary.
            TrackEventManager.trackChance(
                sessionId,
                adPlacement.placement,
                AdNetworkNames.getChanceName(adPlacement),
                "banner",
                creationTime,
                (System.currentTimeMillis() - creationTime).toInt()
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerDisplayed: ${ad.adUnitId}")
        // Updated before the placement lookup, so the click timer resets even for an unregistered
        // ad unit.
        lastDisplayTime = System.currentTimeMillis()
        findPlacement(ad.adUnitId)?.let { adPlacement ->
            AdManager.listener?.onAdShown(adPlacement)
            // Only the first started observer, if any, receives onAdShown, unlike the other
            // forwarded events.
            AdManager.getStartedObservers(adPlacement).firstOrNull()?.onAdShown(adPlacement)

            // Track ad display event
            TrackEventManager.trackImpression(
                sessionId,
                adPlacement.adUnitId,
                adPlacement.placement,
                AdNetworkNames.getChanceName(adPlacement),
                "banner",
                (System.currentTimeMillis() - creationTime).toInt(),
                ad
            )

            // Track chance
            TrackEventManager.trackChance(
                sessionId,
                adPlacement.placement,
                AdNetworkNames.getChanceName(adPlacement),
                "banner",
                creationTime,
                (System.currentTimeMillis() - creationTime).toInt()
            )
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerExpanded: ${ad.adUnitId}")
    }

    override fun onAdHidden(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerHidden: ${ad.adUnitId}")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerLoadFailed: $adUnitId ,error $error")
        findPlacement(adUnitId)?.let { adPlacement ->
            val adError = AdError(error.code, error.message)
            AdManager.listener?.onAdFailed(adPlacement, adError)
            AdManager.getStartedObservers(adPlacement)
                .forEach { it.onAdFailed(adPlacement, adError) }

            // A load failure reports both a chance and a request summary carrying the error's
            // waterfall.
            TrackEventManager.trackChance(
                sessionId,
                adPlacement.placement,
                AdNetworkNames.getChanceName(adPlacement),
                "banner",
                creationTime,
                (System.currentTimeMillis() - creationTime).toInt()
            )

            TrackEventManager.trackRequestSummary(
                adUnitId,
                sessionId,
                creationTime,
                adPlacement.placement,
                "banner",
                error.waterfall
            )
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d(TAG, "onBannerLoaded: ${ad.adUnitId}")
        findPlacement(ad.adUnitId)?.let { adPlacement ->
            AdManager.listener?.onAdLoaded(adPlacement)
            AdManager.getStartedObservers(adPlacement).forEach { it.onAdLoaded(adPlacement) }

            // A successful load sends only the request summary; the chance is tracked later, when
            // the banner is displayed or fails to display.
            TrackEventManager.trackRequestSummary(
                ad.adUnitId,
                sessionId,
                creationTime,
                adPlacement.placement,
                "banner",
                ad.waterfall
            )
        }
    }
}
