/*
 * Adds a per-ad-unit request callback to MoPub's rewarded-video listener.
 */
package mobi.elmerio.ads.core.controller

import com.mopub.mobileads.MoPubRewardedVideoListener

interface AdsRewardVideoListener : MoPubRewardedVideoListener {
    fun onMoPubRequest(adUnitId: String)
}
