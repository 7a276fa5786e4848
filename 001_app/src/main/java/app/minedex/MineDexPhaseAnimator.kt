/*
 * Drives the two phases of the avatar panel animation, picked by mode: 0 reveals the panel and any
 * other value hides it. The start handler swaps in the transition backgrounds and hides or shrinks
 * views, and the end handler restores the resting backgrounds and sets the final visibility.
 */
package app.minedex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

class MineDexPhaseAnimator(
    val activity: MineDexActivity,
    val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                activity.panelImageView?.setBackgroundResource(2131231991)
                activity.scalingImageView?.setBackgroundResource(2131233047)
                activity.panelImageView?.visibility = View.INVISIBLE
                // Mode 0 leaves scalingImageView visible and still shrunk.
                activity.avatarPanel?.visibility = View.VISIBLE
            }

            else -> {
                super.onAnimationEnd(animation)
                // The scale goes back to 1, undoing the shrink that mode 0's start applies.
                activity.scalingImageView?.scaleX = 1f
                activity.scalingImageView?.scaleY = 1f
                activity.panelImageView?.setBackgroundResource(2131231991)
                activity.scalingImageView?.setBackgroundResource(2131233047)

                activity.scalingImageView?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationStart(animation)
                activity.panelImageView?.setBackgroundResource(2131233046)
                activity.scalingImageView?.setBackgroundResource(2131233048)
                activity.scalingImageView?.visibility = View.VISIBLE
                // The view starts smaller on each axis, about 85% wide and 87% tall.
                activity.scalingImageView?.scaleX = 0.8529f
                activity.scalingImageView?.scaleY = 0.8684f
            }

            else -> {
                super.onAnimationStart(animation)
                // In the hiding mode, the panel disappears as soon as the animation begins, not at
                // its end.
                activity.avatarPanel?.visibility = View.INVISIBLE
            }
        }
    }
}
