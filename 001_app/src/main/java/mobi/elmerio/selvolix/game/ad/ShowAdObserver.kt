package mobi.elmerio.selvolix.game.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import game.hint.RewardHintHolder

/**
 * On each resume after a rewarded video was played to its close (ToggleCallback's played flag),
 * hands the result callback once whether its reward was earned (the clicked flag) and clears both
 * flags, so one ad is reported only once.
 */
class ShowAdObserver(
    private val holder: RewardHintHolder,
    private val resultCallback: (Any?) -> Any?
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        val viewModel = holder.viewModel
        if (viewModel.isPlayed) {
            resultCallback(viewModel.isClicked)
            viewModel.isPlayed = false
            viewModel.isClicked = false
        }
    }
}
