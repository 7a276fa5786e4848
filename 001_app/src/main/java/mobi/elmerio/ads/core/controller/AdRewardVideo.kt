/*
 * Wraps MoPub rewarded-video calls for one ad unit id: loading an ad and checking whether one is
 * ready.
 */
package mobi.elmerio.ads.core.controller

import com.mopub.mobileads.MoPubRewardedVideos

internal class AdRewardVideo(
    val adUnitId: String
) {

    fun load() {
        MoPubRewardedVideos.loadRewardedVideo(adUnitId)
    }

    fun isReady()
            = MoPubRewardedVideos.hasRewardedVideo(adUnitId)
}
