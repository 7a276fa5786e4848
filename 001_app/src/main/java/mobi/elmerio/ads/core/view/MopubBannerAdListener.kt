/*
 * Extends MoPub's banner listener with a callback for when a banner load starts.
 */
package mobi.elmerio.ads.core.view

import com.mopub.mobileads.MoPubView

internal interface MopubBannerAdListener : MoPubView.BannerAdListener {
    fun onBannerLoadStart(adView: MoPubView)
}
