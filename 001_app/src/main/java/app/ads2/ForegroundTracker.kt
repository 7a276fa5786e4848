package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import app.ads.api.AdsApi

/**
 * Counts started activities to detect the app entering the foreground.
 */
class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    var startedCount = 0

    val requestThread = HandlerThread("RequestCheckThread", Process.THREAD_PRIORITY_DISPLAY)

    val handler: Handler by lazy {
        Handler(requestThread.looper)
    }

    /**
     * The thread must be started before the lazy handler reads its looper, otherwise the looper
     * would be null. The upload and expiry check run once, 20 seconds after construction.
     */
    init {
        requestThread.start()
        handler.postDelayed({
            AdsApi.uploadEvents()
            RequestManager.checkExpired()
        }, 20_000L)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Example: A starts (1, foreground), B starts (2), A stops (1); no second foreground
        // event.
        startedCount++
        // First started activity: the app came to the foreground
        if (startedCount == 1) {
            AdsApi.appForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Guards against a stop without a matching start, keeping the count from going negative.
        if (startedCount >= 1) {
            startedCount--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

// The expiry check of the cached ads: a cached interstitial or rewarded ad that is no longer ready
// (it expired, or its load failed) is requested again.
private object RequestManager {
    fun checkExpired() {
        val placements = InterstitialAdCache.adCache.keys.toList() + RewardedAdCache.rewardedAds.keys.toList()
        for (placement in placements) {
            if (!AdManager.isReady(placement)) {
                AdManager.preloadAdPlacement(placement.placement)
            }
        }
    }
}
