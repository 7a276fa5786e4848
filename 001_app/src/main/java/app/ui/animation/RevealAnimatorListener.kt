/*
 * On animation start, makes the first two views visible and, when hideThird is true, removes the
 * third view from layout with GONE. The other callbacks do nothing.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View

class RevealAnimatorListener(
    val firstView: View,
    val secondView: View,
    val hideThird: Boolean,
    val thirdView: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        firstView.visibility = View.VISIBLE
        secondView.visibility = View.VISIBLE
        if (hideThird) {
            thirdView.visibility = View.GONE
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
