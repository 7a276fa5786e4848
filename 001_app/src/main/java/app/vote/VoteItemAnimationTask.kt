/*
 * Runnable posted to start a ScaleAnimation on a VoteItemView. Index 0 shows the check mark and
 * animates it, and any other index does the same for the check mark's background.
 */
package app.vote

import android.view.View
import android.view.animation.ScaleAnimation
import mobi.elmerio.selvolix.pk.vote.VoteItemView

class VoteItemAnimationTask(val itemView: VoteItemView, val animation: ScaleAnimation, val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                itemView.iv_vote_check.visibility = View.VISIBLE
                itemView.iv_vote_check.startAnimation(animation)
            }
            else -> {
                itemView.iv_vote_check_bg.visibility = View.VISIBLE
                itemView.iv_vote_check_bg.startAnimation(animation)
            }
        }
    }
}
