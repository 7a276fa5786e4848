/*
 * Runnable for VoteGuideFragment: mode 0 calls onDelayedRun, and any other mode adds ten times the
 * reward multiplier as coins, truncated, so 1.25 gives 12.
 */
package app.vote

import app.coin.price.CoinViewModel
import app.utils.TextFilterUtils

class VoteGuideStepRunnable(val fragment: VoteGuideFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.onDelayedRun()
            else -> CoinViewModel.getInstance().addCoins(
                (TextFilterUtils.getRewardMultiplier() * 10).toInt()
            )
        }
    }

}
