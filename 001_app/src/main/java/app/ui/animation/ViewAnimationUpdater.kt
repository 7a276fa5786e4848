/*
 * Moves a view on each animation frame by writing the animator's current Int value into
 * marginStart and reassigning the layout params so the view is laid out again. Every mode
 * currently does the same thing.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ViewAnimationUpdater(
    val layoutParams: ViewGroup.MarginLayoutParams,
    val targetView: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animator must produce Int values, for example one made with
                // ValueAnimator.ofInt; a Float value throws ClassCastException here.
                val anim = animation.animatedValue as Int
                layoutParams.marginStart = anim
                targetView.layoutParams = layoutParams
            }

            1 -> {
                val anim = animation.animatedValue as Int
                layoutParams.marginStart = anim
                targetView.layoutParams = layoutParams
            }

            else -> {
                val anim = animation.animatedValue as Int
                layoutParams.marginStart = anim
                targetView.layoutParams = layoutParams
            }
        }
    }
}
