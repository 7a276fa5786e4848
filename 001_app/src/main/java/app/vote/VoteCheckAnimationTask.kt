package app.vote

import android.view.View
import android.view.animation.Animation

/**
 * Plays a check animation on the vote dialog: kind 0 the left check mark, 1 its background, 2 the
 * right check mark, anything else its background.
 */
class VoteCheckAnimationTask(
    private val fragment: VoteInterstitialAdFragment,
    private val animation: Animation,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val view = when (kind) {
            0 -> fragment.ivVoteCheckLeft
            1 -> fragment.ivVoteCheckBgLeft
            2 -> fragment.ivVoteCheckRight
            else -> fragment.ivVoteCheckBgRight
        }
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
