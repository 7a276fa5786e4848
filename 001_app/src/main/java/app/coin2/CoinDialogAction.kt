package app.coin2

import app.avatar.util.AbTestFlags
import app.avatar4.ScreenUtils

// The reward-video side of the dialog under the name it is stopped by: stopping drops a pending
// reward request, so a late reward is not handed to a dialog that is gone.
private val app.rewardvideo.RewardVideoFragmentHolder.controller get() = this
private fun app.rewardvideo.RewardVideoFragmentHolder.stop() = delegates.resetPendingFlag()

/**
 * Click handler for the get-more-coins dialog; kind 0 opens the store, 1 opens the subscription
 * screen and any other value stops the reward ad and closes.
 */
class CoinDialogAction(val dialog: GetMoreCoinsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val fragment = dialog
        when (kind) {
            0 -> {
                AbTestFlags.record("coininsuff_store_click")
                ScreenUtils.openStore(fragment.requireActivity())
            }
            1 -> {
                val source = "GetCoinPopup"
                ScreenUtils.openSubscription(fragment, 100, source)
            }
            else -> {
                // The ad controller is stopped before dismissing so it does not keep loading for a
                // dialog that is gone.
                fragment.rewardAdHelper.controller.stop()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
