/*
 * Connects the task center's claim flow to ads. initAds records the caller and picks the claim
 * interstitial placement. It then subscribes the claim, reward and dismiss event streams, plus a
 * lifecycle observer, to the owner, so it has to run before any claim on that screen.
 * onClaimClicked then either opens the task at once, or marks an ad as requested, stores the task
 * key on the ad state and shows the interstitial. claimAdPlacement and source are shared object
 * state, so the most recent initAds call decides them for every later claim.
 */
package app.taskcenter.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.avatar.render.AvatarUtils
import app.avatar4.EventObserver
import app.clothes.ui2.DispatchLambda
import app.coin.price.CoinViewModel
import app.taskcenter.ui.TaskAdWrapper as BottomTabBinding
import app.core.AppUtils
import app.ads4.AdConfigProvider
import app.issue.IssueBridge
import app.sticker.StickerObserver2
import app.taskcenter.TaskCenterViewModel
import app.tasks.TaskItem
import app.utils.TextFilterUtils
import mobi.elmerio.selvolix.taskcenter.taskgift.TaskAdWrapperInitAds4

object TaskAdWrapper {
    /**
     * Placement used to report and load the claim interstitial; each initAds call overwrites it,
     * so this default holds only until the first call.
     */
    private var claimAdPlacement = "App_TaskCenter_Claim_Interstitial"
    /**
     * Tag of the most recent caller passed to initAds.
     */
    var source = "task_center"
    /** Set once a claim has asked for the claim interstitial. */
    @JvmField var claimAdRequested = false

    fun initAds(
        owner: LifecycleOwner,
        adViewModel: TaskStateViewModel,
        taskViewModel: TaskCenterViewModel,
        from: String
    ) {
        source = from
        // claimAdPlacement follows the caller: the coin center gets its own placement, every
        // other caller gets the task-center one.
        if ("coin_center".equals(from)) {
            claimAdPlacement = "App_CoinCenter_TaskClaim_Interstitial"
        } else {
            claimAdPlacement = "App_TaskCenter_Claim_Interstitial"
        }
        // Every call adds new observers bound to the owner's lifecycle, and LiveData drops them
        // when the owner is destroyed. Each stream goes through the private observe extension at
        // the bottom of the file.
        taskViewModel.claimRequestsView.observe(
            owner,
            EventObserver(StickerObserver2(4, owner, adViewModel, taskViewModel))
        )
        taskViewModel.rewardRequestsView.observe(
            owner,
            EventObserver(DispatchLambda(6, owner, taskViewModel))
        )
        taskViewModel.dismissState.observe(
            owner,
            EventObserver(AdPromptListener(owner, adViewModel, 0))
        )
        // Gets both view models, so it can read the ad state that onClaimClicked fills in.
        owner.lifecycle.addObserver(
            TaskAdWrapperInitAds4(adViewModel, taskViewModel)
        )
    }

    /** The task center's names for initAds. */
    fun startClaim(owner: LifecycleOwner, adViewModel: TaskStateViewModel, taskViewModel: TaskCenterViewModel, from: String) =
        initAds(owner, adViewModel, taskViewModel, from)

    fun observeTaskViewModel(owner: LifecycleOwner, adViewModel: TaskStateViewModel, taskViewModel: TaskCenterViewModel, from: String) =
        initAds(owner, adViewModel, taskViewModel, from)

    fun onClaimClicked(
        owner: LifecycleOwner,
        adViewModel: TaskStateViewModel,
        taskViewModel: TaskCenterViewModel,
        item: TaskItem
    ) {
        // One-time guard: the test-group lookup runs only on the first claim while IssueBridge is
        // enabled, and the shared flag then blocks any later lookup.
        if (!AvatarUtils.sRemoteConfigFetched && IssueBridge.enabled) {
            AvatarUtils.sRemoteConfigFetched = true
            IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
        }
        IssueBridge.logValue("issue-84rt02f3m", "taskcenter_claim_clicked", null)
        // When canBuyWithDiamonds is false, the whole ad path is skipped and the task opens
        // directly.
        if (!CoinViewModel.getInstance().canBuyWithDiamonds()) {
            taskViewModel.openTask(item.taskKey)
            return
        }

        IssueBridge.logEvent("ad_chance_taskclaim_interstitial")
        // Same one-time guard as above, on TextFilterUtils.functionLogged; TaskGiftFragment checks
        // the same flag before its native-ad report.
        if (!TextFilterUtils.functionLogged) {
            TextFilterUtils.functionLogged = true
            IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
        }
        IssueBridge.logValue("issue-84rt00244", "ad_chance_taskclaim_interstitial", null)

        // Set before readiness is known, so it stays true even when the not-ready branch shows no
        // ad.
        BottomTabBinding.claimAdRequested = true
        val shouldNotifyAlert = IssueBridge.getBooleanFromIssue(
            "issue-84rszz8jx",
            "enable_task_center_alert_test",
            false
        )
        if (shouldNotifyAlert) {
            app.dispatch3.AnalyticsLogger.logEvent("task_alert_test_claim_clicked")
        }

        // Readiness is checked on the interstitial placement from AdConfigProvider.
        // claimAdPlacement is the name that gets reported and loaded.
        val placement = AdConfigProvider.interstitialAdPlacement.placement
        val enabled = AdManager.enabled
        val adReady = AdManager.isAdReady(placement)
        // reportDrataZa receives the readiness result before either branch runs, so both outcomes
        // are reported.
        AppUtils.reportDrataZa(claimAdPlacement, adReady)

        // Ready: mark the ad as shown and save the task key, so the task can open after the ad.
        // Not ready: open the task now and request a fresh interstitial for the next claim.
        if (adReady) {
            adViewModel.setShown(true)
            adViewModel.setTask(item.taskKey)
            AdManager.loadAd(
                owner,
                claimAdPlacement,
                null,
                BaseItemAdapter(item)
            )
        } else {
            taskViewModel.openTask(item.taskKey)
            AdManager.refreshInterstitial()
        }
    }
}

// The task the claim ad is for, kept in the ad state's saved state.
private fun TaskStateViewModel.setTask(taskKey: String) {
    task = taskKey
}

/**
 * The claim interstitial's listener. The task it was shown for opens when the task center resumes
 * (TaskAdWrapperInitAds4 reads the ad state), so the ad's own events need nothing more here.
 */
private class BaseItemAdapter(val item: TaskItem) : ads.model.AdListener

// dismissState carries Event(TaskItem) values typed Any?; the event observer reads them as events.
@Suppress("UNCHECKED_CAST")
private fun <T> LiveData<Any?>.observe(owner: LifecycleOwner, observer: EventObserver<T>) =
    (this as LiveData<app.avatar4.Event<out T>?>).observe(owner, observer)
