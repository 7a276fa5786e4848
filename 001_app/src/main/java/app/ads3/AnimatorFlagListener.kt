/*
 * Keeps CoinCenterOptFragment.isAnimating in step with an animator: start sets it true, end and
 * cancel set it false, and repeat does nothing. The mode value picks between branches that behave
 * the same in every callback.
 */
package app.ads3

import android.animation.Animator

class AnimatorFlagListener(private val fragment: CoinCenterOptFragment, private val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator)  {
        when(mode) {
            0-> {fragment.isAnimating = true }
            else -> {fragment.isAnimating = true; }
        }
    }

    override fun onAnimationEnd(p0: Animator)  {
        when(mode) {
            0-> fragment.isAnimating = false
            else -> {fragment.isAnimating = false;}
        }
    }

    /**
     * Cancel also clears the flag, so an animation that is stopped partway does not leave
     * isAnimating stuck at true.
     */
    override fun onAnimationCancel(p0: Animator)  {
        when(mode) {
            0-> fragment.isAnimating = false
            else -> { fragment.isAnimating = false;}
        }
    }

    override fun onAnimationRepeat(p0: Animator)  {
        when(mode) {
            0-> {}
            else -> {}
        }
    }
}
