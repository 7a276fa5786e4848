/*
 * Runs one delayed step of the interstitial vote, chosen by mode: 0 wires both vote views to their
 * click actions, 1 closes the fragment, and anything else spends coins.
 */
package app.vote

import app.coin.price.CoinViewModel
import app.utils.TextFilterUtils
import app.ui.util.ViewUtils

class VoteInterstitialRunnable(val fragment: VoteInterstitialAdFragment,val mode:Int):Runnable {
    override fun run() {
        when(mode){
            0->{
                ViewUtils.attachAction(fragment.viewVoteLeft, VoteClickAction(fragment,1))
                ViewUtils.attachAction(fragment.viewVoteRight, VoteClickAction(fragment,2))
            }
            1->{
                fragment.close()
            }
            else->{
                // The cost is the reward multiplier times 20, truncated, so a multiplier of 1.5
                // spends 30.
                CoinViewModel.getInstance().spendCoins((TextFilterUtils.getRewardMultiplier() * 20).toInt())
            }
        }
    }
}
