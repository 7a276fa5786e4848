/*
 * Runnable run later: index 0 hides the holder's vote_is_other view, and any other index adds ten
 * coins times the reward multiplier, truncated to an int.
 */
package app.vote

import android.view.View
import app.coin.price.CoinViewModel
import app.utils.TextFilterUtils

class VoteDelayedTask(val holder: ChallengeDetailHolder, val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> holder.vote_is_other.visibility = View.GONE
            else -> {
                CoinViewModel.getInstance().addCoins((TextFilterUtils.getRewardMultiplier() * 10).toInt())
            }
        }
    }
}
