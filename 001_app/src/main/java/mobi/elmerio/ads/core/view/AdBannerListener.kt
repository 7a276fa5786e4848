/*
 * Callbacks for a MoPub banner's lifecycle: load start, load success or failure with an error
 * code, display, click, and expand or collapse.
 */
package mobi.elmerio.ads.core.view

import ads.model.AdError as AdErrorCode
import com.mopub.mobileads.MoPubView

interface AdBannerListener {
    fun onBannerFailed(banner: MoPubView, errorCode: AdErrorCode)
    fun onBannerLoaded(banner: MoPubView)
    fun onBannerLoadStart(banner: MoPubView)
    fun onBannerShown(banner: MoPubView)
    fun onBannerClicked(banner: MoPubView)
    fun onBannerCollapsed(banner: MoPubView)
    fun onBannerExpanded(banner: MoPubView)
}
