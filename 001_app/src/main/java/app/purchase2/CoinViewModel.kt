package app.purchase2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Coin count and member state come from the shared app.coin.price.CoinViewModel, so all
 * observers see the same values; the two flags are local to this model.
 */
class CoinViewModel : ViewModel() {

    @JvmField val coinCount = app.coin.price.CoinViewModel.getInstance().coinsLive
    @JvmField val purchaseInProgress = MutableLiveData(false)
    @JvmField val payMemberState = app.coin.price.CoinViewModel.getInstance().getCombinedLive()
    @JvmField val canPurchase = MutableLiveData(true)
}
