package app.rewardedads

import ads.AdLoadListener

/**
 * Base of the SCAR rewarded-ad holders (ScarRewardedAdHolder): the optional listener that
 * ScarRewardedLoadListener tells, after the holder's handler, once the ad has loaded.
 */
open class BannerAdHelper {
    @JvmField var loadListener: AdLoadListener? = null
}
