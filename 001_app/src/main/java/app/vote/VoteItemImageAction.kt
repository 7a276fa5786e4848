/*
 * Action that calls the listener's showPopupAt for one side of a battle. Index 0 passes the data's
 * works anchored to myVoteItem's report view, and any other index passes the opponent's works
 * anchored to opponentVoteItem's report view. It does nothing when the listener or that side's
 * works is null; battleId and imageSize are passed through unchanged.
 */
package app.vote

import app.dispatch2.DispatchingAdapter
import mobi.elmerio.selvolix.pk.vote.VoteItemData

class VoteItemImageAction(val data: VoteItemData, val listener: DispatchingAdapter?, val imageSize: Int, val holder: ChallengeDetailHolder, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val works = data.works
                if (works != null) {
                    if (listener != null) {
                        val battleId = data.battleId
                        val reportView = holder.myVoteItem.reportView
                        listener.showPopupAt(works, battleId, imageSize, reportView)
                    }
                }
            }
            else -> {
                val opponentWorks = data.opponentWorks
                if (listener != null && opponentWorks != null) {
                    val battleId2 = data.battleId
                    val reportView2 = holder.opponentVoteItem.reportView
                    listener.showPopupAt(opponentWorks, battleId2, imageSize, reportView2)
                }
            }
        }
    }
}
