/*
 * Handles the two buttons of the daily-reward dialog as a no-argument function object. The
 * extension properties look the watch-video views up on every access through requireView, so they
 * work only while the dialog's view exists. Action 0 logs the close, releases the ad placement and
 * dismisses the dialog. Any other id logs the double-button click with the day. It then either
 * starts the video through DailyRewardDialog.onWatchVideoClick or switches to a loading state and
 * ticks every second, with the subscription kept in the dialog's disposables.
 */
package app.coin

import android.view.View
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.core.AppUtils
import app.adbanner.EventHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Lambda
import java.util.concurrent.TimeUnit

// The dialog's watch-video views, found in its layout (allowance_dialog_layout).
private val DailyRewardDialog.iv_loading get() = requireView().findViewById<mobi.elmerio.selvolix.view.CustomProgressView>(mobi.elmerio.selvolix.R.id.loading_view)
private val DailyRewardDialog.tv_preparing get() = requireView().findViewById<View>(mobi.elmerio.selvolix.R.id.preparing_text)
private val DailyRewardDialog.iv_watch_video get() = requireView().findViewById<View>(mobi.elmerio.selvolix.R.id.watch_video_icon)
private val DailyRewardDialog.tv_watch_video get() = requireView().findViewById<View>(mobi.elmerio.selvolix.R.id.watch_video_text)

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be passed wherever a ()
 * -> Unit action is expected.
 */
class DailyRewardAction(
    val dialog: DailyRewardDialog,
    val actionId: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Action 0 closes the dialog; any other action asks for the rewarded video.
        when (actionId) {
            0 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_FirstOpen_RegisterAlert_CloseButton_Clicked")
                dialog.releaseAdPlacement()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_DailyBonus_DoubleCoins_Alert_DoubleButton_Click",
                    "day", dialog.dayIndex.toString()
                )
                val config = AdConfigProvider.rewardAdPlacement
                val adReady = AdManager.isAdReady(config.placement)
                AppUtils.reportDrataZa("App_DailyReward_RewardedVideo", adReady)
                if (adReady) {
                    DailyRewardDialog.onWatchVideoClick(dialog)
                } else {
                    // When the video is not ready, the watch-video icon and text give way to the
                    // loading view and the preparing text.
                    dialog.iv_loading.startLoading()
                    dialog.tv_preparing.visibility = View.VISIBLE
                    dialog.iv_watch_video.visibility = View.GONE
                    dialog.tv_watch_video.visibility = View.GONE
                    if (AdManager.sdkInitialized && !AdManager.rewardedRequested) {
                        AdManager.preloadRewarded()
                    }
                    // Tick once a second on the main thread while waiting for the video.
                    val sub = Observable.interval(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TaskAdapter(EventHandler(dialog, 8), 1))
                    // Adding the subscription to dialog.disposables ties the ticks to that
                    // container's disposal. Observable.interval emits its first tick after one
                    // second, not immediately.
                    dialog.disposables.add(sub)
                }
            }
        }
    }
}
