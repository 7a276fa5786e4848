package mobi.elmerio.selvolix.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.adbanner.BannerAdHelper
import app.ads.AdManager

/**
 * On the activity's creation, a banner-form BannerAdHelper built with preloading on (its connected
 * flag) preloads the interstitial and the native ad, as PhotoEditBannerAdHelper does.
 */
class BannerLifecycleObserver(private val helper: BannerAdHelper) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        if (helper.connected) {
            if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                AdManager.refreshInterstitial()
            }
            if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                AdManager.refreshNative()
            }
        }
    }
}
