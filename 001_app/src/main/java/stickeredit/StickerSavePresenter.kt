package stickeredit

import android.app.Activity
import app.ads.AdManager
import app.ads4.AdConfigProvider

/**
 * The DIY sticker save step of a screen: once the save is done (ObserverDispatcher kind 27) the
 * screen closes, after the save interstitial for users who see ads.
 */
class StickerSavePresenter(@JvmField val activity: Activity) {
    companion object {
        /** Whether the save interstitial is loaded and can show at once. */
        @JvmStatic
        fun hasInterstitial(): Boolean = AdManager.isAdReady(AdConfigProvider.interstitialAdPlacement.placement)
    }
}
