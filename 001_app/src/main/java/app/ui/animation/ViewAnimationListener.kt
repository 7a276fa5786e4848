/*
 * On animation start, makes the view visible. Mode 0 also resets alpha to fully opaque, modes 1–9
 * do nothing more, and every other mode adds a do-nothing click listener. The end, cancel and
 * repeat callbacks are empty.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View

class ViewAnimationListener(val view: View, val mode: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                view.visibility = View.VISIBLE
                view.alpha = 1.0f
            }

            1 -> view.visibility = View.VISIBLE
            2 -> view.visibility = View.VISIBLE
            3 -> view.visibility = View.VISIBLE
            4 -> view.visibility = View.VISIBLE
            5 -> view.visibility = View.VISIBLE
            6 -> view.visibility = View.VISIBLE
            7 -> view.visibility = View.VISIBLE
            8 -> view.visibility = View.VISIBLE
            9 -> view.visibility = View.VISIBLE
            else -> {
                view.visibility = View.VISIBLE
                // Setting any click listener makes the view clickable, so taps land on this view
                // and do not reach the views below it.
                view.setOnClickListener { false }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
