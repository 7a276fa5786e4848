/*
 * On animation start, mode 0 shows both views, and any other mode shows only the first view and
 * sets its bottom margin from the second view's height and a scaled screen size.
 */
package app.ui.animation

import app.avatar4.ScreenUtils

import android.animation.Animator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class BottomMarginAnimatorListener(
    val firstView: View,
    val secondView: View,
    val mode: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                firstView.visibility = View.VISIBLE
                secondView.visibility = View.VISIBLE
            }

            else -> {
                firstView.visibility = View.VISIBLE
                // For example, if getScreenSize() returns 2340, then 2340*870/1080 = 1885 in
                // integer math. A secondView height of 1000 gives 600 - 942.5 = -342.5, truncated
                // to -342.
                val screenHeight: Int = ScreenUtils.getScreenSize() * 870 / 1080
                val heightValue = secondView.height * 0.6
                val diff = heightValue - (screenHeight * 0.5)
                // Throws if firstView's parent is not a ConstraintLayout.
                val layoutParams = firstView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = diff.toInt()
                firstView.layoutParams = layoutParams
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
