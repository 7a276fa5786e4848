/*
 * Animates the height of one of a panel's two views: on each animator tick it writes the animated
 * Int as the layout height, makes a gone view visible, and requests a new layout.
 */
package app.animation2

import android.animation.ValueAnimator
import android.view.View

class ExpandAnimatorListener(val panel: ExpandablePanel, val target: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A target of 0 picks expandableView and any other value picks expandableLayout.
        if (target == 0) {
            panel.expandableView?.let {
                it.layoutParams?.height = animation.animatedValue as Int
                if (it.visibility == View.GONE) it.visibility = View.VISIBLE
                it.requestLayout()
            }
        } else {
            panel.expandableLayout?.let {
                it.layoutParams?.height = animation.animatedValue as Int
                if (it.visibility == View.GONE) it.visibility = View.VISIBLE
                it.requestLayout()
            }
        }
    }
}
