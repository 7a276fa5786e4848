/*
 * Keeps one `MaxRewardedAd` per placement, created on first request with the current activity and
 * given its own new `RewardedAdListener`. If there is no activity, it returns null and caches
 * nothing.
 */
package app.ads2

import ads.model.AdMeta
import com.applovin.mediation.ads.MaxRewardedAd

object RewardedAdCache {

    val rewardedAds: LinkedHashMap<AdMeta, MaxRewardedAd> = linkedMapOf()

    fun getRewardedAd(placement: AdMeta): MaxRewardedAd? {
        var rewardedAd = rewardedAds[placement]
        if (rewardedAd == null) {
            val activity = ActivityTracker.findCurrentActivity() ?: return null
            rewardedAd = MaxRewardedAd.getInstance(placement.adUnitId, activity)
            rewardedAds[placement] = rewardedAd
            rewardedAd.setListener(RewardedAdListener())
        }
        return rewardedAd
    }
}
