/*
 * Asks AdManager to show the banner named by drataZaName in a container for a lifecycle owner, and
 * passes each of its events to a BannerAdListener through an adapter built on each call.
 */
package shared.modules.ads.api

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import ads.model.AdError
import ads.model.AdListener
import ads.model.AdMeta
import app.ads2.AdManager
import mobi.elmerio.ads.core.bean.BannerAdListener

/** Loads the banner of a chance name into a container through AdManager, relaying to a BannerAdListener. */
object BannerAdLoader {
    @JvmStatic
    fun load(owner: LifecycleOwner, drataZaName: String, container: FrameLayout?, listener: BannerAdListener) {
        // The start-load callbacks fire only while AdManager is enabled, but the ad request below
        // is made either way.
        if (AdManager.enabled) {
            listener.onAdStartLoad(null)
            listener.onBannerAdStartLoad(null)
        }
        // Each AdManager event goes to the BannerAdListener method of the same name, with the same
        // AdMeta and error.
        AdManager.showAd(owner, drataZaName, container, object : AdListener {
            override fun onAdLoaded(adMeta: AdMeta) = listener.onAdLoaded(adMeta)
            override fun onAdShown(adMeta: AdMeta) = listener.onAdShown(adMeta)
            override fun onAdClicked(adMeta: AdMeta) = listener.onAdClicked(adMeta)
            override fun onAdDismissed(adMeta: AdMeta) = listener.onAdDismissed(adMeta)
            override fun onAdFailed(adMeta: AdMeta, adError: AdError) = listener.onAdFailed(adMeta, adError)
        })
    }
}
