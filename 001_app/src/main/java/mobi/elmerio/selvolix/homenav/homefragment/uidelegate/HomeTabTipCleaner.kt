/*
 * At ON_DESTROY of its observed Lifecycle, it stops the animations on the fragment delegate's
 * clothes and face tip views. It also stops avatarTipView and faceTipView, each left alone when
 * null.
 */
package mobi.elmerio.selvolix.homenav.homefragment.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.ui.HomeFragmentDelegate

class HomeTabTipCleaner(val binding: HomeFragmentDelegate) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding. clothesFunctionTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceSourceTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.avatarTipView?.clearAnimation()
        binding.faceTipView?.clearAnimation()
    }

}
