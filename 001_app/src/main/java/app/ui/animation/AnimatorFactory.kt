package app.ui.animation

import android.animation.Animator
import android.view.View
import mobi.elmerio.selvolix.game.GameAnimations

/** The game result page's button pop (GameAnimations.createBounce), started after startDelay ms. */
object AnimatorFactory {
    fun createAnimatorSet(view: View, startDelay: Long): Animator = GameAnimations.createBounce(view, startDelay)

    /** Slides the view by distance px (up when negative) in 240 ms, easing out. */
    fun createSlideAnimator(view: View, distance: Long): Animator =
        android.animation.ObjectAnimator.ofFloat(view, "translationY", 0f, distance.toFloat()).apply {
            duration = 240
            interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
        }
}
