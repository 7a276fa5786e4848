/*
 * Starts the rewarded-video unlock flow for a VideoUnlockFragment, or releases its ad when mode is
 * 0. The unlock path logs the chance, checks whether the reward placement's ad is ready and
 * reports that. A ready ad goes straight to onAdStateChanged. Otherwise the fragment shows a
 * loading state, a preload may be requested, and a one-second interval feeds HomeUiAction mode 0
 * until that poller clears the fragment's disposables.
 */
package app.home

import android.view.View
import app.ads.AdManager
import app.ads.AdManager as RewardedAdManager
import app.ads4.AdConfigProvider
import app.core.AppUtils
import app.issue.IssueBridge
import app.rx.FunctionConsumer
import app.avatar.util.AbTestFlags
import java.util.concurrent.TimeUnit

class HomeLoadAction(home: VideoUnlockFragment?, mode: Int) : () -> Unit {

    private val home : VideoUnlockFragment? = home

    private val mode : Int = mode

    override fun invoke() {
        when(mode)
        {
            0->{
                home!!.releaseAd()
            }
            else->{
                // The flag is set before the lookup, so the homepage-test value is fetched at most
                // once while the flag stays true.
                if(!AbTestFlags.homepageTestChecked && IssueBridge.enabled){
                    AbTestFlags.homepageTestChecked = true
                    IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                }
                IssueBridge.logValue("issue-84rszyrhu", "itemunlock_rewardvideo_chance", null)
                val adConfig = AdConfigProvider.getRewardAdConfig()
                val ready = AdManager.isAdReady(adConfig.placement)
                AppUtils.reportDrataZa(home!!.drataZaName, ready)
                if(ready){
                    VideoUnlockFragment.onAdStateChanged(home)
                }else{
                    home.iv_loading.startLoading()
                    home.tv_preparing.setVisibility(View.VISIBLE)
                    home.iv_watch_video.setVisibility(View.GONE)
                    home.tv_watch_video.setVisibility(View.GONE)
                    // Preloading only when the manager is initialized and not already loading
                    // means no second load is started over one in progress.
                    if (RewardedAdManager.isInitialized && !RewardedAdManager.isLoading){
                        RewardedAdManager.preload()
                    }
                    // polls once a second until the video ad is ready
                    val disposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(FunctionConsumer(HomeUiAction(home, 0), 4))
                    // Keeping the subscription in the fragment's disposables lets the poller stop
                    // itself by clearing them.
                    home.disposables.add(disposable)
                }
            }
        }
    }

}

private fun AdConfigProvider.Companion.getRewardAdConfig() = rewardAdPlacement
private fun RewardedAdManager.preload() = preloadRewarded()
