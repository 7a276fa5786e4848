/*
 * Recomputes whether the selected coin price fits the reward balance and writes the answer into
 * canRedeem, as a source callback for a MediatorLiveData; both checkType branches do the same
 * check.
 */
package app.avatar5

import androidx.lifecycle.MediatorLiveData
import app.coin.price.CoinViewModel

class CoinCountCheckAction(
    private val viewModel: PurchaseViewModel,
    private val canRedeem: MediatorLiveData<Boolean>,
    private val checkType: Int
) : (Any?) -> Unit {
    /**
     * The argument is ignored and both values are read fresh. For example, 30 selected against a
     * balance of 29 gives false, and a null on either side leaves canRedeem unchanged.
     */
    override fun invoke(any: Any?) {
        when (checkType) {
            0 -> {
                val intValue = viewModel.selectedCoins.value
                if (intValue != null) {
                    val availableCoins = CoinViewModel.getInstance().rewardLive.value
                    if (availableCoins != null) {
                        canRedeem.value = (intValue <= availableCoins)
                    }
                }
            }
            else -> {
                val intValue = viewModel.selectedCoins.value
                if (intValue != null) {
                    val availableCoins = CoinViewModel.getInstance().rewardLive.value
                    if (availableCoins != null) {
                        canRedeem.value = (intValue <= availableCoins)
                    }
                }
            }
        }
    }
}
