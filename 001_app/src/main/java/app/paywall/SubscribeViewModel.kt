package app.paywall

import app.avatar4.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel for the subscribe screen
 *
 */
class SubscribeViewModel : ViewModel() {
    var productId: String = ""

    private val priceInfoSource = MutableLiveData<Any?>()
    val priceInfo = priceInfoSource

    private val purchaseSource = MutableLiveData<Any?>()
    val purchaseState = purchaseSource

    private val messageEvent = MutableLiveData<Any?>()
    val messageEvents = messageEvent

    // Is Premium user
    val isPremium = MutableLiveData(false)

    private val loadingSource = MutableLiveData<Any?>()
    val isLoading = loadingSource

    private val errorSource = MutableLiveData<Any?>()
    val errors = errorSource

    val closeSource = MutableLiveData<Any?>()
    val closeEvents = closeSource

    // Page events that the subscribe activity observes
    val termsSource = MutableLiveData<Any?>()
    val privacyPolicySource = MutableLiveData<Any?>()
    val restoreSource = MutableLiveData<Any?>()

    // Where the paywall was opened from, for analytics
    var origin: String = ""
    val purchasingState = MutableLiveData<Boolean>()
    /** True when the page was opened from the splash screen. */
    val splashState = MutableLiveData<Boolean>()

    // Becomes true once the purchase is done
    val purchaseDone = MutableLiveData<Boolean>()

    fun purchase() {
        purchaseSource.value = Event(Unit)
    }

    fun makePurchase(activity: android.app.Activity) {
        purchase()
    }

    fun startRestorePurchase() {
        restoreSource.value = Event(Unit)
    }

    fun markPurchased() {
        if (purchaseDone.value != true) {
            purchaseDone.value = true
            isPremium.value = true
            messageEvent.value = Event(Unit)
        }
    }

}
