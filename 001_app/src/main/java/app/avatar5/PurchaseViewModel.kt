package app.avatar5

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.avatar4.Event
import app.coin.price.CoinViewModel
import kotlinx.coroutines.coroutineScope

/**
 * State of the avatar purchase dialog: the coin price of the avatar (selectedCoins), whether the
 * balance covers it, and the rewarded-video path (loading while the ad is awaited, adEvent once
 * it is ready, timeoutEvent when it never gets ready).
 */
class PurchaseViewModel(application: Application) : AndroidViewModel(application) {
    val selectedCoins = MutableLiveData<Int>()
    val coinCountLive: LiveData<Int> get() = selectedCoins

    val visibilityLive = MediatorLiveData<Boolean>().apply {
        addSource(selectedCoins, CoinCountCheckAction(this@PurchaseViewModel, this, 0))
        addSource(CoinViewModel.getInstance().rewardLive, CoinCountCheckAction(this@PurchaseViewModel, this, 1))
    }

    val loadingLive = MutableLiveData(false)
    val footerLive: LiveData<Boolean> get() = loadingLive

    val redeemLive = MutableLiveData<Event<Unit>>()
    val videoClickEvent = MutableLiveData<Event<Unit>>()
    val adEvent = MutableLiveData<Event<Unit>>()
    val timeoutEvent = MutableLiveData<Event<Unit>>()

    /** Polls once a second, up to ten times, until the rewarded ad is ready. */
    suspend fun waitForRewardedAd() = coroutineScope {
        pollingCoin(this@PurchaseViewModel).invoke(this)
    }
}
