package mobi.elmerio.selvolix.game.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import game.hint.RewardHintHolder

/**
 * On each resume after a rewarded video was shown, hands true to the result callback once and
 * clears the shown flag, so one ad is reported only once.
 */
class ShowAdObserver(
    private val holder: RewardHintHolder,
    private val resultCallback: (Any?) -> Any?
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        val viewModel = holder.viewModel
        if (viewModel.isShown) {
            resultCallback(true)
            viewModel.setShown(false)
        }
    }
}
