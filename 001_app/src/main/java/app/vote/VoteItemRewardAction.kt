/*
 * Action that plays the holder's coin animation only once both sides have voted; index 0 passes
 * true and any other index passes false, along with the data, context and listener.
 */
package app.vote

import android.content.Context
import app.dispatch2.DispatchingAdapter
import mobi.elmerio.selvolix.pk.vote.VoteItemData

class VoteItemRewardAction(val data: VoteItemData, val holder: ChallengeDetailHolder, val context: Context, val listener: DispatchingAdapter?, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> if (data.isBothVoted) {
                ChallengeDetailHolder.playCoinsAnimation(holder, true, data, context, listener)
            }
            else -> if (data.isBothVoted) {
                ChallengeDetailHolder.playCoinsAnimation(holder, false, data, context, listener)
            }
        }
    }
}
