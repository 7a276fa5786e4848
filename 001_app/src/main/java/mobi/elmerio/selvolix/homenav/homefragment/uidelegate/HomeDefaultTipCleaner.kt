/*
 * Once added as a Lifecycle observer, it clears animations at ON_DESTROY on the delegate's clothes
 * and face tip views. It does the same for faceStubView and clothesStubView, skipping either one
 * when it is null.
 */
package mobi.elmerio.selvolix.homenav.homefragment.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.ui.HomeViewDelegate

class HomeDefaultTipCleaner(val binding: HomeViewDelegate) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding.clothesFunctionTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceSourceTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceStubView?.clearAnimation()
        binding.clothesStubView?.clearAnimation()
    }
}
