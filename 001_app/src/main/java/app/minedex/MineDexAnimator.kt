/*
 * Prepares the avatar panel when an animation starts and clears the activity's isAnimating flag
 * when it ends or is cancelled. With show true, the start sizes the recycler, drops the panel by a
 * margin derived from the offsets and scrolls to the selected avatar; with show false, it shows
 * panelImageView and swaps both backgrounds.
 */
package app.minedex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatarlist.AvatarListAdapter
import app.clothes2.ClothesSelectionState
import mobi.elmerio.selvolix.avatarshare.MineDexActivity

class MineDexAnimator(
    val show: Boolean,
    val activity: MineDexActivity,
    val targetHeight: Float,
    val params: ConstraintLayout.LayoutParams,
    val containerHeight: Int,
    val bottomOffset: Float,
    val topOffset: Int,
    val extraOffset: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Clearing the flag on cancel as well as end keeps a cancelled run from leaving
        // isAnimating set.
        activity.isAnimating = false
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.isAnimating = false
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (show) {
            activity.scalingImageView?.visibility = View.VISIBLE
            // A missing recycler or non-ConstraintLayout params makes this cast throw, since null
            // cannot be cast to a non-null type.
            val layoutParams = activity.avatarRecyclerView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = targetHeight.toInt()
            // Example: containerHeight 2000, bottomOffset 600.7 (truncated to 600), topOffset 100,
            // extraOffset 50 gives a top margin of 1250.
            params.topMargin = containerHeight - bottomOffset.toInt() - topOffset - extraOffset
            activity.avatarPanel?.layoutParams = params
            // Only an AvatarListAdapter triggers the scroll; a null or other adapter skips it.
            when (activity.avatarRecyclerView?.adapter) {
                is AvatarListAdapter -> {
                    // Scroll the list to the currently selected avatar.
                    val itemIndex = (activity.avatarRecyclerView?.adapter as AvatarListAdapter).items
                        .indexOfFirst {
                            (it as ClothesSelectionState).avatarName == (activity.viewModel.avatarInfo.value as ClothesSelectionState?)?.avatarName
                        }
                    // indexOfFirst returns -1 when no item carries the selected name, and then the
                    // list stays where it is.
                    if (itemIndex >= 0) {
                        activity.avatarRecyclerView?.scrollToPosition(itemIndex)
                    }
                }
            }
        } else {
            activity.panelImageView?.visibility = View.VISIBLE
            activity.panelImageView?.setBackgroundResource(2131233046)
            activity.scalingImageView?.setBackgroundResource(2131233048)
        }
    }
}
