package mobi.elmerio.ads.core.view

import ads.model.AdError as AdErrorCode
import com.mopub.mobileads.MoPubView as AdBanner

/**
 * Callbacks for one banner's lifecycle, each passing the banner it concerns.
 */
interface AdBannerListener {
    fun onBannerFailed(banner: AdBanner, errorCode: AdErrorCode)
    fun onBannerLoaded(banner: AdBanner)
    fun onBannerLoadStart(banner: AdBanner)
    fun onBannerShown(banner: AdBanner)
    fun onBannerClicked(banner: AdBanner)
    fun onBannerCollapsed(banner: AdBanner)
    fun onBannerExpanded(banner: AdBanner)
}
