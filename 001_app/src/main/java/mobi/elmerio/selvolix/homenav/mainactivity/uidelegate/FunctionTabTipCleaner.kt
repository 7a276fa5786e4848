/*
 * Stops any animation left on the tip views of a MainFunctionTabDelegate when its observed
 * lifecycle is destroyed. Unlike the other cleaners, it clears an optional guidanceView as the
 * last view instead of an overlay.
 */
package mobi.elmerio.selvolix.homenav.mainactivity.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.nav.MainFunctionTabDelegate

class FunctionTabTipCleaner(private val tipViews: MainFunctionTabDelegate) : LifecycleObserver {

    /**
     * The library invokes this by annotation when ON_DESTROY is reached.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        tipViews.photoTabTip.clearAnimation()
        tipViews.stickerTabTip.clearAnimation()
        tipViews.photoSourceTip.clearAnimation()
        tipViews.photoSourceTipLighting.clearAnimation()
        tipViews.stickerSourceTip.clearAnimation()
        tipViews.stickerSourceTipLighting.clearAnimation()
        // guidanceView may be null, and the safe call then skips it.
        tipViews.guidanceView?.clearAnimation()
    }
}
