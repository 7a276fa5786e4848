/*
 * Observing a Lifecycle, it clears running animations at ON_DESTROY on the fragment delegate's
 * clothes and face tip views. It also clears taskEntryView and challengeView, leaving out any that
 * is null.
 */
package mobi.elmerio.selvolix.homenav.homefragment.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.ui.HomeFragmentDelegate

class HomeGameStyleTipCleaner(val binding: HomeFragmentDelegate) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding.clothesFunctionTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceSourceTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.taskEntryView?.clearAnimation()
        binding.challengeView?.clearAnimation()
    }
}
