/*
 * Receives the MAX rewarded ad callbacks for one cached ad and maps each ad unit id back to its
 * placement through `RewardedAdCache`. It then forwards the event to `AdManager` and reports it
 * through `TrackEventManager`. A callback whose ad unit is not in the cache is only logged.
 */
package app.ads2

import android.util.Log
import ads.model.AdError
import ads.model.AdMeta
import ads.model.PlacementListener
import app.drataza.AdNetworkNames
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import mobi.elmerio.ads.core.bean.LifecycleAdPlacementObserver
import mobi.elmerio.ads.report.TrackEventManager
import java.util.UUID

class RewardedAdListener : MaxRewardedAdListener {

    /**
     * Ties every tracked event of this ad instance together.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * Start point for the impression and reward times, which are counted from when the listener
     * was created.
     */
    val createdAt = System.currentTimeMillis()

    /**
     * Starts at creation time and is reset when the video starts. For example, a start at 10,000
     * ms and a click at 13,500 ms report 3500.
     */
    var startedAt = System.currentTimeMillis()

    companion object {
        fun findPlacement(adUnitId: String): AdMeta? {
            // Returns the first key in insertion order that has this ad unit id, or null once
            // `onAdHidden` has removed the entry.
            for (placement in RewardedAdCache.rewardedAds.keys) {
                if (placement.adUnitId == adUnitId) {
                    return placement
                }
            }
            return null
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedLoaded: ${ad.adUnitId}")
        val placement = findPlacement(ad.adUnitId)
        if (placement != null) {
            AdManager.notifyAdDisplayed(placement)
            // Both a successful and a failed load send a request summary with the waterfall, under
            // the same session id.
            TrackEventManager.trackRequestSummary(
                ad.adUnitId,
                sessionId,
                createdAt,
                placement.placement,
                "rewardedvideo",
                ad.waterfall
            )
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedLoadFailed: $adUnitId ,error $error")
        val placement = findPlacement(adUnitId)
        if (placement != null) {
            AdManager.notifyAdLoadFailed(placement, AdError(error.code, error.message))
            TrackEventManager.trackRequestSummary(
                adUnitId,
                sessionId,
                createdAt,
                placement.placement,
                "rewardedvideo",
                error.waterfall
            )
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedClicked: ${ad.adUnitId}")
        val placement = findPlacement(ad.adUnitId)
        if (placement != null) {
            AdManager.notifyAdLoaded(placement)
            TrackEventManager.trackClick(
                sessionId,
                placement.placement,
                AdNetworkNames.getChanceName(placement),
                "rewardedvideo",
                (System.currentTimeMillis() - startedAt).toInt(),
                ad
            )
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedHidden: ${ad.adUnitId}")
        val placement = findPlacement(ad.adUnitId)
        if (placement != null) {
            AdManager.notifyAdClosed(placement)
            // Removing and destroying the ad here means the next `getRewardedAd` builds a fresh ad
            // and listener. `notifyAdHidden` runs after the entry is already gone.
            RewardedAdCache.rewardedAds.remove(placement)?.destroy()
            AdManager.notifyAdHidden(placement)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A display failure is only logged, and the ad stays in the cache.
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedDisplayFailed: ${ad.adUnitId} ,error $error")
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedStarted: ${ad.adUnitId}")
        // This is set before the placement lookup, so the click time restarts even for unknown ad
        // units.
        startedAt = System.currentTimeMillis()
        val placement = findPlacement(ad.adUnitId)
        if (placement != null) {
            AdManager.notifyAdClicked(placement)
            TrackEventManager.trackImpression(
                sessionId,
                placement.adUnitId,
                placement.placement,
                AdNetworkNames.getChanceName(placement),
                "rewardedvideo",
                (System.currentTimeMillis() - createdAt).toInt(),
                ad
            )
        }
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
        if (AdsSdk.enabled) Log.d("AdRewarded", "onRewardedCompleted: ${ad.adUnitId}")
        val placement = findPlacement(ad.adUnitId)
        if (placement != null) {
            // Only observers that are `LifecycleAdPlacementObserver` with a `PlacementListener`
            // get the reward, and all other observers are skipped.
            AdManager.getCreatedObservers(placement).forEach {
                if (it is LifecycleAdPlacementObserver) {
                    val listener = it.listener
                    if (listener is PlacementListener) {
                        listener.onAdRewarded(placement)
                    }
                }
            }
            TrackEventManager.trackRewarded(
                sessionId,
                placement.placement,
                AdNetworkNames.getChanceName(placement),
                "rewardedvideo",
                (System.currentTimeMillis() - createdAt).toInt(),
                ad
            )
        }
    }

    /**
     * The reward is delivered from `onRewardedVideoCompleted` instead.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
    }
}
