package mobi.elmerio.ads.core.controller

import mobi.elmerio.ads.core.bean.AdErrorCode
import mobi.elmerio.ads.core.bean.AdListener
import mobi.elmerio.ads.core.bean.AdPlacement

/**
 * Adds reward video callbacks to the general ad listener: a playback failure with its error code,
 * and completion of playback.
 */
interface RewardVideoAdListener : AdListener {
    fun onRewardVideoPlayError(adPlacement: AdPlacement, adErrorCode: AdErrorCode)
    fun onRewardVideoCompleted(adPlacement: AdPlacement)
}
