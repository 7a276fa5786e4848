/*
 * When its Lifecycle reaches ON_DESTROY, stops the animations on the controller's clothes and face
 * tip views, and on hintView and hintAltView when they are not null. It acts only after being
 * added as an observer.
 */
package mobi.elmerio.selvolix.homenav.homefragment.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.ui.HomeViewController

class HomeAppStyleTipCleaner(val binding: HomeViewController) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding.clothesFunctionTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceSourceTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.hintView?.clearAnimation()
        binding.hintAltView?.clearAnimation()
    }
}
