/*
 * Is one function object whose mode picks its job. DoubleDialog opens the double-reward dialog for
 * a task key. END handles each tick of the one-second poll started by VideoRewardAction while it
 * waits for a rewarded ad. Any other mode, SHOW_TIP included, reports a rewarded-ad error. The
 * argument must be a String for DoubleDialog and a Long for END, or the cast throws.
 */
package app.ads3

import android.os.Bundle
import app.ads2.AdManager as AdManager2
import app.ads4.AdConfigProvider
import app.coin.AdEventHandler
import app.rewardad.RewardAdErrorHandler
import app.ads.AdManager as RewardedAds
import app.taskcenter.DoubleRewardDialog

class CoinCenterCallback(val fragment: CoinCenterOptFragment, private val mode : Int) : (Any?) -> Unit {
    companion object { val SHOW_TIP = 0; val DoubleDialog : Int = 1; val END : Int = 2}
    override fun invoke(l: Any?) {
        when(mode) {
            DoubleDialog -> { (l as String).apply {
                app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_TotalRewardAlert_Show","From","Common")
                val args = Bundle(); args.putString("taskKey", this)
                args.putString("fromKey", "coinCenter")
                DoubleRewardDialog().apply {
                    arguments = args
                }.show(fragment.childFragmentManager,"TaskClaimDialog") } }

            END -> {
            val l = l as Long
            val mAdPlacement = AdConfigProvider.rewardAdPlacement
            // 如果广告已经加载好, 直接显示，否则才显示loading
            val adStatus = AdManager2.isAdReady(mAdPlacement.placement);
            // Once the ad is ready and the fragment is visible, clearing disposables stops the
            // poll. DelayedAction mode 0 then stops the loading animation 500 ms later, and the ad
            // is shown through AdEventHandler kind 7.
            if (adStatus &&
                fragment.isVisible) {
                fragment.disposables.clear();
                fragment.handler.postDelayed(DelayedAction(fragment, 0), 500)  // 要停止loading 动画
                RewardedAds.loadAd(fragment.requireActivity(), "App_CoinCenter_RewardedVideo", null, AdEventHandler(fragment, 7));
            }

            else if (l.toInt() == 10) {
                // This runs only when tick 10 arrives with no ready ad. The interval emits 0 after
                // the first second, so this is about eleven seconds in. Other ticks with no ready
                // ad do nothing.
                fragment.disposables.clear()
                fragment.stopLoadingAnimation()
                RewardAdErrorHandler.handleRewardAdTimeout(fragment) }
        }

            else -> RewardAdErrorHandler.handleRewardAdError(fragment.requireActivity()) }
    }
}
