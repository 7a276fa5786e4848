package app.ui.animation

import android.animation.Animator
import android.view.View
import mobi.elmerio.selvolix.game.GameAnimations

/** The game result page's button pop (GameAnimations.createBounce), started after startDelay ms. */
object AnimatorFactory {
    fun createAnimatorSet(view: View, startDelay: Long): Animator = GameAnimations.createBounce(view, startDelay)
}
