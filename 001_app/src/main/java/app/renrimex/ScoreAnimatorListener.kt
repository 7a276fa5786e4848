package app.renrimex

import android.animation.Animator
import androidx.lifecycle.coroutineScope
// After the score animation both dialogs run their result step (ScoreResultTask); the map dialog's
// task is the one the Java coroutine body DelayedPostTask posts.
import app.renrimex.DelayedScoreTask as DelayedPostTask
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import app.reward.ScoreResultDialog
import app.ui2.BaseDialogFragment

/**
 * index decides which dialog type is expected. 0 requires ScoreResultDialogFragment and any other
 * value requires ScoreResultDialog. A mismatch throws ClassCastException when the animation ends.
 */
class ScoreAnimatorListener(
    private val score: Int,
    private val index: Int,
    private val dialog: BaseDialogFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        when (index) {
            0 -> {
                val _this = dialog as ScoreResultDialogFragment
                // This uses the view lifecycle scope, so the fragment's view must still exist when
                // the animation ends. viewLifecycleOwner throws otherwise.
                _this.viewLifecycleOwner.lifecycle.coroutineScope.c {
                    ScoreResultTask(_this, score)
                }
            }

            else -> {
                val _this = dialog as ScoreResultDialog
                _this.viewLifecycleOwner.lifecycle.coroutineScope.c {
                DelayedPostTask(_this, score)
            }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}

// The view lifecycle scope's launch of a result step: the block names the step, which then runs.
private fun LifecycleCoroutineScope.c(block: () -> ScoreResultTask) = launch { block().run() }
