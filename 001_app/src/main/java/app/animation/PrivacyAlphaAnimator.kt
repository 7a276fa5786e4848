/*
 * Grows or shrinks a view from an Int animator, using each value as the view's pixel height and
 * value divided by maxAlpha as its opacity, so a value of half maxAlpha gives alpha 0.5.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PrivacyAlphaAnimator(
    private val maxAlpha: Int,
    private val privacyView: View,
    private val layoutParams: ConstraintLayout.LayoutParams
) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        privacyView.alpha = value.toFloat() / maxAlpha
        layoutParams.height = value
        privacyView.layoutParams = layoutParams
    }
}
