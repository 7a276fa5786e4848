package app.rewardvideo

import adutil.AdUtils
import app.coin.price.CoinViewModel
import app.popup.PopupUtils

class RewardVideoDismissHandler(
    private val host: DialogViewModelHolder,
    private val kind: Int
) : (RewardVideoInfo) -> Unit {
    /**
     * Kind 0 shows the default tip. Any other kind only credits the video's coins and shows no popup.
     */
    override fun invoke(rewardVideoInfo: RewardVideoInfo) {
        when (kind) {
            0 -> {
                PopupUtils.showDefaultTipForFragment(host.fragment)
            }
            else -> {
                val coins = AdUtils.getRandomDimension()
                CoinViewModel.getInstance().addCoins(coins)
            }
        }
    }
}
