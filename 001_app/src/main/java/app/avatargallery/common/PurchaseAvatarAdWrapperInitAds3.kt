package app.avatargallery.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.TaskStateViewModel
import app.avatar4.Event
import app.avatar5.PurchaseViewModel

/**
 * Finishes an avatar purchase paid by a rewarded video (CoinPurchaseDialog): when the dialog
 * resumes after the video earned its reward, the redeem is posted, then the ad state is cleared so
 * a later resume does not redeem again.
 */
class PurchaseAvatarAdWrapperInitAds3(
    private val adViewModel: TaskStateViewModel,
    private val purchaseViewModel: PurchaseViewModel
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (!adViewModel.isPlayed) return
        if (adViewModel.isClicked) {
            purchaseViewModel.redeemLive.value = Event(Unit)
        }
        adViewModel.setShown(false)
        adViewModel.isPlayed = false
        adViewModel.isClicked = false
    }
}
