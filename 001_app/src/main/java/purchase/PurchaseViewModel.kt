package purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.PurchaseResult

/**
 * The purchase flow's state for a screen: the last billing result (purchaseResult) that the
 * screen observes; resultCallback is the callback to hand to ShopUtils.purchaseObserver so that
 * billing results reach it.
 */
class PurchaseViewModel : ViewModel() {
    val purchaseResult = MutableLiveData<PurchaseResult>()

    val resultCallback: (Any?, Any?) -> Any? = { result, _ ->
        if (result is PurchaseResult) purchaseResult.postValue(result)
        Unit
    }
}
