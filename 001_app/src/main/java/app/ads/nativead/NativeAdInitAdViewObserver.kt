package app.ads.nativead

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager

/**
 * Added by AdLoader.bindNativeAd to the screen that showed a native ad: when that screen is
 * destroyed, the next native ad for the placement is requested, and the observer removes itself.
 */
class NativeAdInitAdViewObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        AdManager.refreshNative()
    }
}
