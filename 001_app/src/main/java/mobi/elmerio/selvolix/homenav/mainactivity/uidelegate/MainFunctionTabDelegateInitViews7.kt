package mobi.elmerio.selvolix.homenav.mainactivity.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.nav.MainFunctionTabDelegate

/**
 * Stops the tip animations of [MainFunctionTabDelegate] when the activity is destroyed. Only runs
 * once added as an observer of the activity lifecycle.
 */
class MainFunctionTabDelegateInitViews7(private val tipViews: MainFunctionTabDelegate) : LifecycleObserver {

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        tipViews.photoTabTip.clearAnimation()
        tipViews.stickerTabTip.clearAnimation()
        tipViews.photoSourceTip.clearAnimation()
        tipViews.photoSourceTipLighting.clearAnimation()
        tipViews.stickerSourceTip.clearAnimation()
        tipViews.stickerSourceTipLighting.clearAnimation()
        tipViews.guidanceView?.clearAnimation()
    }
}
