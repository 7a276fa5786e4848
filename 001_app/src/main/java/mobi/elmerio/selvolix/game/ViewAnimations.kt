package mobi.elmerio.selvolix.game

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Slides the game's side panels by animating their start margin from one value to another, so a
 * panel moves off the right edge (slideOut) or in to its resting margin (slideIn).
 */
object ViewAnimations {

    fun slideOut(view: View, fromMarginStart: Int, toMarginStart: Int) = slide(view, fromMarginStart, toMarginStart)

    fun slideIn(view: View, fromMarginStart: Int, toMarginStart: Int) = slide(view, fromMarginStart, toMarginStart)

    private fun slide(view: View, from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 300L
        animator.addUpdateListener {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = it.animatedValue as Int
            view.layoutParams = params
        }
        animator.start()
    }
}
