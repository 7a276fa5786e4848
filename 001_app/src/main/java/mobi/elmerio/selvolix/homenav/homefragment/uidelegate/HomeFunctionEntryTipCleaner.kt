/*
 * Registered as a Lifecycle observer, it reacts to ON_DESTROY by clearing animations on the
 * fragment delegate's clothes and face tip views. It also clears avatarTipView and faceTipView,
 * passing over either one that is null.
 */
package mobi.elmerio.selvolix.homenav.homefragment.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.ui.HomeFragmentDelegate

class HomeFunctionEntryTipCleaner(val binding: HomeFragmentDelegate) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding.clothesFunctionTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceSourceTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.avatarTipView?.clearAnimation()
        binding.faceTipView?.clearAnimation()
    }
}
