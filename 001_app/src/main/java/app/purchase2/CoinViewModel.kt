package app.purchase2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Coin count and member state come from the shared app.coin.price.CoinViewModel, so all
 * observers see the same values; the two flags are local to this model.
 */
class CoinViewModel : ViewModel() {

    val coinCount = app.coin.price.CoinViewModel.getInstance().coinsLive
    val purchaseInProgress = MutableLiveData(false)
    val payMemberState = app.coin.price.CoinViewModel.getInstance().vipLive
    val canPurchase = MutableLiveData(true)
}
