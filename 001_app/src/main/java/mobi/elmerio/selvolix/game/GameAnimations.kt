package mobi.elmerio.selvolix.game

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/** Animations of the game's result pages. */
object GameAnimations {

    /** A short pop of the view (scale 0.8, 1.1, 1), started after startDelay ms. */
    fun createBounce(view: View, startDelay: Long): Animator {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1.1f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1.1f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
        animator.duration = 300L
        animator.startDelay = startDelay
        return animator
    }
}
