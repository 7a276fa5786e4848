package app.purchase2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coin.price.CoinManager

/**
 * Coin count and member state come from the shared manager, so all observers see the same values;
 * the two flags are local to this model.
 */
class CoinViewModel : ViewModel() {

    val coinCount = CoinManager.getInstance().coinCountLiveData
    val purchaseInProgress = MutableLiveData(false)
    val payMemberState = CoinManager.getInstance().payMemberStateLiveData
    val canPurchase = MutableLiveData(true)
}
