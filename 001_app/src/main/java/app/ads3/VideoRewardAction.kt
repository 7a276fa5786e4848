/*
 * Handles the coin-center video button in mode 0 and the close action in other modes. Mode 0 logs
 * the click and shows the rewarded ad at once when it is ready. Otherwise it plays a loading
 * animation on the layout chosen by the coincenter_ui flag, asks the loader to load, and starts a
 * one-second poll that feeds CoinCenterCallback END. The poll is kept in fragment.disposables so
 * that callback can stop it once the ad is ready or the wait runs out.
 */
package app.ads3

import android.view.View.GONE
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.ads.AdManager
import app.ads2.AdManager as AdManager2
import app.ads4.AdConfigProvider
import app.coin.AdEventHandler
import app.core.AdLogger
import app.databinding.CoinEntryBindingBase
import app.issue.IssueBridge
import app.ads.AdManager as RewardedAds

/** 金币中心看视频按钮：广告未加载好时先显示loading */
class VideoRewardAction(private val fragment: CoinCenterOptFragment, private val mode: Int) :
    (() -> Unit) {
    override fun invoke() {
        when (mode) {
            0 -> {
                // When the bridge is on, the first click sets taskClaimEnabled and fetches
                // enable_taskclaim. The returned value is not used here.
                if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
                    AdManager.taskClaimEnabled = true;
                    IssueBridge.getStringFromIssue(
                        "issue-84rszzbmy",
                        "enable_taskclaim",
                        "false"
                    );
                }
                IssueBridge.logValue(
                    "issue-84rszzbmy",
                    "coincenter_videobutton_click",
                    null
                );
                val mAdPlacement = AdConfigProvider.rewardAdPlacement

                // 如果广告已经加载好, 直接显示，否则才显示loading
                val adStatus1 =
                    AdManager2.isAdReady(mAdPlacement.placement)
                // Readiness is reported before the path is chosen, so both the ready and not-ready
                // cases are recorded.
                AdLogger.reportDrataZa("App_CoinCenter_RewardedVideo",
                    adStatus1
                )

                if (adStatus1) {
                    // Kind 7 (any kind past 6) ties the callbacks to this fragment: the reward sets
                    // isClicked, the close sets the video's coins, and onResume pays them.
                    RewardedAds.loadAd(
                        fragment.requireActivity(),
                        "App_CoinCenter_RewardedVideo",
                        null,
                        AdEventHandler(fragment, 7)
                    )
                } else {

                    // With the bridge off the layout is "default". With it on, this branch also
                    // sets taskClaimEnabled.
                    val identifier = if (IssueBridge.enabled) {
                        AdManager.taskClaimEnabled = true
                        IssueBridge.getStringFromIssue(
                            "issue-84rszzbmy",
                            "coincenter_ui",
                            "default"
                        )
                    } else {"default"}

                    // "default" and unknown values play no animation. The named layouts require
                    // fragment.binding to be a CoinEntryBindingBase, or the cast throws.
                    when (identifier){
                        "game" -> {(fragment.binding as CoinEntryBindingBase).gameEntry.loadingAnim.playAnimation()
                            (fragment.binding as CoinEntryBindingBase).gameEntry.rewardLabel.visibility =
                                GONE}
                        "tools_banner" -> {(fragment.binding as CoinEntryBindingBase).toolsBanner.loadingAnim.playAnimation()
                            (fragment.binding as CoinEntryBindingBase).toolsBanner.videoButton.visibility = GONE
                            (fragment.binding as CoinEntryBindingBase).toolsBanner.rewardLabel.visibility =
                                GONE}
                        "2people_banner" -> {(fragment.binding as CoinEntryBindingBase).twoPeopleBanner.loadingAnim.playAnimation()
                            (fragment.binding as CoinEntryBindingBase).twoPeopleBanner.videoButton.visibility = GONE
                            (fragment.binding as CoinEntryBindingBase).twoPeopleBanner.rewardLabel.visibility =
                                GONE}
                        else -> {}
                    }
                    // Loading starts only once the rewarded ads are initialized and not already
                    // loading.
                    if (RewardedAds.isInitialized && !RewardedAds.isLoading) {
                        RewardedAds.loader.load();
                    }

                    // Emits 0, 1, 2 and so on, one per second. Ticks are delivered on the main
                    // thread so the callback can touch views and the fragment.
                    val observable = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    val callback = CoinCenterCallback(fragment, CoinCenterCallback.END)
                    // Clearing disposables anywhere, such as in END, ends this poll.
                    fragment.disposables.add(
                        observable.subscribe { callback(it) }
                    );
                }
            }
            else -> fragment.onCloseClicked()
        }
    }
}
