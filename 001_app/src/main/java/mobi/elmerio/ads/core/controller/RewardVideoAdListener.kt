/*
 * Adds reward-video callbacks to AdListener: a failed play with its placement and error code, and
 * completion.
 */
package mobi.elmerio.ads.core.controller

import ads.model.AdError as AdErrorCode
import ads.model.AdListener
import ads.model.AdMeta as AdPlacement

interface RewardVideoAdListener : AdListener {
    fun onRewardVideoPlayError(adPlacement: AdPlacement, adErrorCode: AdErrorCode)
    fun onRewardVideoCompleted(adPlacement: AdPlacement)
}
