/*
 * Reacts to reward-video events for a dialog fragment holder;
 * RewardVideoFragmentHolder.observeReward attaches kind 0 to rewardInfo and kind 1 to rewardError.
 * Results go to the fragment through PopupUtils or, when the star count reaches the holder's
 * requestCode, into the activity-scoped shared view model.
 */
package app.rewardvideo

import adutil.AdUtils
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.core.AppHelpers
import app.popup.PopupUtils
import app.popup.StaticTipViewFactory as TipPopup

class FragmentEventHandler(
    private val host: RewardVideoFragmentHolder,
    private val kind: Int
) : (RewardVideoInfo) -> Unit {
    /**
     * Kind 0 shows a tip. Any other kind grants the video's coins, then either updates
     * shared state or shows a reward popup.
     */
    override fun invoke(rewardVideoInfo: RewardVideoInfo) {
        when (kind) {
            0 -> {
                val tipText = AppHelpers.getTierBadge(AdUtils.createCoinsItem(rewardVideoInfo))
                val tip = TipPopup(tipText, 1)
                PopupUtils.showTipViewForFragment(host.fragment, tip)
            }
            else -> {
                val item = AdUtils.createCoinsItem(rewardVideoInfo)
                val coins = AdUtils.getRandomDimension()
                CoinViewModel.getInstance().addCoins(coins)
                // requestCode is the phase given to observeReward; at 0 or below the countdown tip
                // is always shown. The coins have already been credited on every path.
                if (host.requestCode > 0) {
                    CoinViewModel.getInstance()
                    val stars = PurchaseStore.getStarCount()
                    // Example: with requestCode 3 and 5 stars, the item is stored as the shared
                    // tracker and no popup appears; with 2 stars, the countdown tip shows the
                    // credited coins.
                    if (stars >= host.requestCode) {
                        host.sharedViewModel.value.tracker = item
                    } else {
                        PopupUtils.showCountdownTipForFragment(host.fragment, AppHelpers.getTierFrame(item), coins)
                    }
                } else {
                    PopupUtils.showCountdownTipForFragment(host.fragment, AppHelpers.getTierFrame(item), coins)
                }
            }
        }
    }
}
