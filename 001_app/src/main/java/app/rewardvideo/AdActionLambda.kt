/*
 * Reacts to reward-video events for an activity holder; RewardVideoActivityHolder attaches kind 0
 * to rewardInfo and kind 1 to rewardError. Kind 0 only shows a tip. Any other kind credits coins
 * to the CoinViewModel singleton, then shows a popup that combines the amount with the item's tier
 * frame.
 */
package app.rewardvideo

import adutil.AdUtils
import app.coin.price.CoinViewModel
import app.core.AppHelpers
import app.popup.PopupUtils
import app.popup.FormattedTextViewFactory as RewardPopup
import app.popup.StaticTipViewFactory as TipPopup

class AdActionLambda(
    private val host: RewardVideoActivityHolder,
    private val kind: Int
) : (RewardVideoInfo) -> Unit {
    override fun invoke(rewardVideoInfo: RewardVideoInfo) {
        when (kind) {
            0 -> {
                // The tip text is the tier badge of the coins item built from the info, and no
                // coins are credited on this path.
                val tipText = AppHelpers.getTierBadge(AdUtils.createCoinsItem(rewardVideoInfo))
                val tip = TipPopup(tipText, 0)
                PopupUtils.showTipView(host.activity, tip)
            }
            else -> {
                val item = AdUtils.createCoinsItem(rewardVideoInfo)
                // The video's coins: the popup shows the amount credited.
                val coins = AdUtils.getRandomDimension()
                CoinViewModel.getInstance().addCoins(coins)
                val frame = AppHelpers.getTierFrame(item)
                val reward = RewardPopup(2131886311, coins, 2131886310, frame)
                PopupUtils.showTipView(host.activity, reward)
            }
        }
    }
}
