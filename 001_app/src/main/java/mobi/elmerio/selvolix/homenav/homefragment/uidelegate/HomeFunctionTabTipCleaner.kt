/*
 * At ON_DESTROY of the Lifecycle it observes, it stops animations on the view holder's clothes and
 * face tip views. It also stops them on guideView and tutorialView, each skipped when null.
 */
package mobi.elmerio.selvolix.homenav.homefragment.uidelegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.home.ui.HomeViewHolder

class HomeFunctionTabTipCleaner(val binding: HomeViewHolder) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        binding.clothesFunctionTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.faceSourceTip.clearAnimation()
        binding.clothesSourceTip.clearAnimation()
        binding.guideView?.clearAnimation()
        binding.tutorialView?.clearAnimation()
    }
}
