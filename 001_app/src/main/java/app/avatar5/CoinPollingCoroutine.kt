package app.avatar5

import app.ads4.AdConfigProvider
import app.ads2.AdManager
import app.avatar4.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Checks once a second, up to ten times, whether the ad is ready;
 * the last check reports a timeout instead.
 */
internal fun pollingCoin(owner: PurchaseViewModel): suspend CoroutineScope.() -> Unit = {
    val maxChecks = 10
    var i = 0
    while (i < maxChecks) {
        // The placement is read again on each pass, so a config change during polling is picked
        // up.
        val adConfigMeta = AdConfigProvider.rewardAdPlacement
        if (AdManager.isAdReady(adConfigMeta.placement)) {
            owner.loadingLive.value = false
            owner.adEvent.value = Event(Unit)
            // cancel() does not stop the current pass, so the loop is left here to skip the
            // timeout check below.
            cancel()
            break
        }
        // On the tenth pass a not-ready ad reports a timeout. A ready ad has already left the
        // loop before this point.
        if (i == maxChecks - 1) {
            owner.loadingLive.value = false
            owner.timeoutEvent.value = Event(Unit)
            cancel()
        }
        delay(1e3.toLong())
        i++
    }
}
