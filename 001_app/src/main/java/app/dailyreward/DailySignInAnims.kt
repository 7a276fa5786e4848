package app.dailyreward

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.cardview.widget.CardView

/** The animations a sign-in day tile plays when its day is checked. */
object DailySignInAnims {
    /** The tile's cards fade from white to the checked grey. */
    @JvmStatic
    fun checkAnimator(border: CardView, inner: CardView): Animator =
        ValueAnimator.ofObject(ArgbEvaluator(), Color.WHITE, Color.parseColor("#e8e8e8")).apply {
            duration = 400L
            addUpdateListener {
                border.setCardBackgroundColor(it.animatedValue as Int)
                inner.setCardBackgroundColor(it.animatedValue as Int)
            }
        }

    /** The coin icon shrinks back from 120% around its centre. */
    @JvmStatic
    fun bounceAnimation(): Animation =
        ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1, 0.5f, 1, 0.5f).apply {
            interpolator = ElasticOutInterpolator()
            duration = 400L
            fillAfter = true
        }
}
