/*
 * Sets the right icon's width to each animated pixel value and shows that width as a percent of
 * the full width. The text is refreshed only on multiples of 5 or on the final score, so 363 of
 * 726 px shows 50.
 */
package app.renrimex

import mobi.elmerio.selvolix.R

import android.animation.ValueAnimator
import android.view.ViewGroup
import kotlin.math.roundToInt

class ScoreAnimationUpdateListener(
    private val rightLayoutParams: ViewGroup.LayoutParams?,
    private val scoreDialog: ScoreResultDialogFragment,
    private val width: Int,
    private val score: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rightLayoutParams0 = rightLayoutParams
        val value: Int = animation.animatedValue as Int
        rightLayoutParams0?.width = value
        scoreDialog.rightIcon?.requestLayout()
        val percent = (value.toFloat() / width * 100).roundToInt()
        if (percent % 5 == 0 || percent == score) {
            scoreDialog.scorePercentText?.text =
                scoreDialog.resources.getString(R.string.percent_p, percent)
        }
    }
}
