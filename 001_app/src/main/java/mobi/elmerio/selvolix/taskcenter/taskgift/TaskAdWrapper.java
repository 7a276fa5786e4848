/*
 * Connects task-center claim and skip events to interstitial and rewarded-video ads.
 * observeClaimAds has to run first: it stores the source and the ad event name in static fields,
 * passes handlers for the claim, skip and skip-ad events, and builds a resume/start observer. A
 * claim goes through claimTask, which either claims at once or shows an interstitial after putting
 * the task id in AdViewModel as pending; the resume handler then claims that task, or completes a
 * skipped task once a rewarded video has paid out. Because the statics are shared, the most recent
 * observeClaimAds call decides the source and event name for every caller.
 */
package mobi.elmerio.selvolix.taskcenter.taskgift;

import abtest.AdChanceTest;
import abtest.ClaimTestGroup;

import adconfig.AdConfigs;

import adsdk.AdListener;
import adsdk.AdPlacement;

import adstate.AdAvailability;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import appcore.AdController;
import appcore.AdManager;
import appcore.AdViewModel;
import appcore.EventLogger;

import c9.k_2;
import c9.l_2;

import common.AbTests;
import common.AdSession;
import common.CommonUtils;

import event.Event;
import event.EventObserver;

import java.util.Map;

import noads.NoAdsOffer;

import p8.h_2;
import p8.n_2;

import prefs.Prefs;

import store.StoreManager;

import task.Task;
import task.TaskManager;

import taskads.ClaimAfterOffer;
import taskads.SkipAdListener;
import taskads.SkipTaskAdLoader;

import taskui.TaskViewModel;

public final class TaskAdWrapper {
    /**
     * Overwritten by each observeClaimAds call and read in claimTask and in its ad listener.
     */
    public static String fromSource = "task_center";
    public static String claimAdEventName = "App_TaskCenter_Claim_Interstitial";

    /**
     * Claim handler: when the source is the task center and the task is an ad-reward task, the
     * no-ads offer is shown first and ClaimAfterOffer carries the claim; every other task goes
     * straight to claimTask.
     */
    public static final class observeClaimAds$1 extends l_2 implements b9.l_2 {
        public final AdViewModel $adViewModel;
        public final LifecycleOwner $owner;
        public final TaskViewModel $taskViewModel;

        public observeClaimAds$1(AdViewModel adViewModel, LifecycleOwner lifecycleOwner, TaskViewModel taskViewModel) {
            super(1);
            this.$adViewModel = adViewModel;
            this.$owner = lifecycleOwner;
            this.$taskViewModel = taskViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            Task task = (Task) obj;
            k_2.f(task, "it");
            // From the task center, ad reward tasks first offer the no-ads subscription
            if (k_2.a(TaskAdWrapper.fromSource, "task_center") && TaskManager.INSTANCE.isAdRewardTask(task.id)) {
                NoAdsOffer.show(this.$owner, new ClaimAfterOffer(this.$owner, this.$adViewModel, this.$taskViewModel, task));
            } else {
                TaskAdWrapper.claimTask(this.$owner, this.$adViewModel, this.$taskViewModel, task);
            }
            return n_2.a;
        }
    }

    /**
     * Skip handler: logs whether the skip rewarded video is ready, then either raises
     * rewardVideoEvent on the view model or pauses ads and starts a SkipTaskAdLoader with the
     * owner's lifecycle.
     */
    public static final class observeClaimAds$2 extends l_2 implements b9.l_2 {
        public final LifecycleOwner $owner;
        public final TaskViewModel $taskViewModel;

        public observeClaimAds$2(LifecycleOwner lifecycleOwner, TaskViewModel taskViewModel) {
            super(1);
            this.$owner = lifecycleOwner;
            this.$taskViewModel = taskViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            k_2.f((Task) obj, "it");
            AdPlacement skipAdsConfig = AdConfigs.getSkipAdsConfig();
            boolean adReady = AdAvailability.isReady(skipAdsConfig.placementId);
            EventLogger.logDrataZa("App_TaskCenter_SkipTask_RewardedVideo", adReady);
            // The enable_function lookup happens only on the first pass in the process; the
            // ad-chance event below is logged on every skip.
            if (!AdChanceTest.logged) {
                AdChanceTest.logged = true;
                AbTests.getBoolean("issue-84rt00244", "enable_function", false);
            }
            AbTests.logEvent("issue-84rt00244", "ad_chance_taskcenter_rewardvideo", null);
            if (adReady) {
                this.$taskViewModel.rewardVideoEvent.m(new Event<>(n_2.a));
            } else {
                // Ads are paused only when AdManager has been initialized and not yet released.
                if (AdManager.initialized && !AdManager.released) {
                    AdController.INSTANCE.pauseAds();
                }
                l9.f_2.c(LifecycleKt.a(this.$owner.getLifecycle()), null, 0, new SkipTaskAdLoader(this.$taskViewModel, null), 3);
            }
            return n_2.a;
        }
    }

    /**
     * Skip-ad handler: records the task as pending and shows the rewarded video with a
     * SkipAdListener; completing the task happens later, in the resume handler.
     */
    public static final class observeClaimAds$3 extends l_2 implements b9.l_2 {
        public final AdViewModel $adViewModel;
        public final LifecycleOwner $owner;

        public observeClaimAds$3(LifecycleOwner lifecycleOwner, AdViewModel adViewModel) {
            super(1);
            this.$owner = lifecycleOwner;
            this.$adViewModel = adViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            Task task = (Task) obj;
            k_2.f(task, "it");
            this.$adViewModel.setPendingTaskId(task.id);
            AdManager.showAd(AdManager.INSTANCE, this.$owner, "App_TaskCenter_SkipTask_RewardedVideo", null, new SkipAdListener(this.$adViewModel), 16);
            return n_2.a;
        }
    }

    /**
     * Logs test-group and ad-chance events, then claims at once when ads are off or no
     * interstitial is ready, and otherwise shows the interstitial and defers the claim to the next
     * resume.
     */
    public static void claimTask(LifecycleOwner lifecycleOwner, AdViewModel adViewModel, TaskViewModel taskViewModel, final Task task) {
        // The test group is logged once per process, and only after AbTests is initialized; before
        // that, each claim tries again.
        if (!ClaimTestGroup.logged && AbTests.initialized) {
            ClaimTestGroup.logged = true;
            AbTests.logTestGroup("issue-84rt02f3m", "testgroup", "TestGroup1");
        }
        AbTests.logEvent("issue-84rt02f3m", "taskcenter_claim_clicked", null);
        // With ads turned off the task is claimed immediately and none of the ad logging below
        // runs.
        if (!StoreManager.getInstance().shouldShowAds()) {
            taskViewModel.claimTask(task.id);
            return;
        }
        AbTests.logDrataZa("ad_chance_taskclaim_interstitial");
        if (!AdChanceTest.logged) {
            AdChanceTest.logged = true;
            AbTests.getBoolean("issue-84rt00244", "enable_function", false);
        }
        AbTests.logEvent("issue-84rt00244", "ad_chance_taskclaim_interstitial", null);
        // Set before the readiness check, so it is true even when no interstitial turns out to be
        // ready.
        AdSession.interstitialRequested = true;
        if (AbTests.getBoolean("issue-84rszz8jx", "enable_task_center_alert_test", false)) {
            EventLogger.logEvent("task_alert_test_claim_clicked");
        }
        AdManager ads = AdManager.INSTANCE;
        AdPlacement claimAdsConfig = AdConfigs.getClaimAdsConfig();
        boolean adReady = AdAvailability.isReady(claimAdsConfig.placementId);
        EventLogger.logDrataZa(claimAdEventName, adReady);
        if (adReady) {
            // "shown" and the pending id are set before the ad opens so the resume handler can
            // claim this task when the user comes back.
            adViewModel.state.set(Boolean.TRUE, "shown");
            adViewModel.setPendingTaskId(task.id);
            AdManager.showAd(ads, lifecycleOwner, claimAdEventName, null, new AdListener() {
                @Override
                public final void onAdShown(AdPlacement placement) {
                    if (k_2.a(TaskAdWrapper.fromSource, "task_center") && TaskManager.INSTANCE.isAdRewardTask(task.id)) {
                        int showCount = NoAdsOffer.interstitialShowCount;
                        // The stored count goes 0→1 and 1→2, then stays at 2 because later shows
                        // no longer increment it.
                        if (showCount <= 1) {
                            Prefs.putInt(NoAdsOffer.interstitialShowCount = showCount + 1, "no_ads_subs_sp", "task_interstitial_ads_show_count");
                        }
                    }
                }
            }, 16);
        } else {
            // No ready interstitial: claim right away and request ads so the next claim may have
            // one.
            taskViewModel.claimTask(task.id);
            AdManager.preloadAds();
        }
    }

    /**
     * Stores the source and event name, passes the three event handlers and builds the
     * resume/start observer, all bound to lifecycleOwner.
     */
    public static void observeClaimAds(LifecycleOwner lifecycleOwner, final AdViewModel adViewModel, final TaskViewModel taskViewModel, String from) {
        k_2.f(lifecycleOwner, "owner");
        k_2.f(adViewModel, "adViewModel");
        k_2.f(taskViewModel, "taskViewModel");
        k_2.f(from, "from");
        fromSource = from;
        // "coin_center" uses its own event name; every other source uses the task center name.
        if (k_2.a("coin_center", from)) {
            claimAdEventName = "App_CoinCenter_TaskClaim_Interstitial";
        } else {
            claimAdEventName = "App_TaskCenter_Claim_Interstitial";
        }
        taskViewModel.claimEvent.f(lifecycleOwner, new EventObserver<>(new observeClaimAds$1(adViewModel, lifecycleOwner, taskViewModel)));
        taskViewModel.skipEvent.f(lifecycleOwner, new EventObserver<>(new observeClaimAds$2(lifecycleOwner, taskViewModel)));
        taskViewModel.skipAdEvent.f(lifecycleOwner, new EventObserver<>(new observeClaimAds$3(lifecycleOwner, adViewModel)));
        lifecycleOwner.getLifecycle().a(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onFragmentResume() {
                // Does nothing unless a task is pending; claimTask and the skip-ad handler are
                // what set one.
                if (adViewModel.getPendingTaskId().length() > 0) {
                    Boolean shown = (Boolean) adViewModel.state.getLiveData(null, "shown", false).d();
                    // A missing "shown" value counts as false, so a pending id is claimed only
                    // after an interstitial was actually shown.
                    if (shown == null ? false : shown.booleanValue()) {
                        String pendingTaskId = adViewModel.getPendingTaskId();
                        if (pendingTaskId.length() > 0) {
                            taskViewModel.claimTask(pendingTaskId);
                        }
                    }
                    if (adViewModel.isRewardVideoShown()) {
                        Map map = CommonUtils.mapOf(new h_2<>("occasion", "App_TaskCenter_SkipTask_RewardedVideo"));
                        if (AdManager.eventTracker != null) {
                            EventLogger.logAdShown(map);
                        }
                        if (AdManager.eventTracker != null) {
                            com.google.gson.internal.i_2.n("Ad_Reward_Video_Shown", map);
                        }
                        String skippedTaskId;
                        // If the video was shown but no reward was earned, the id is empty, so the
                        // shown events are logged but no task is completed.
                        if (adViewModel.isRewardEarned()) {
                            skippedTaskId = adViewModel.getPendingTaskId();
                        } else {
                            skippedTaskId = "";
                        }
                        // The rewarded video completes the skipped task
                        if (skippedTaskId.length() > 0) {
                            Prefs.putBoolean("CoinTask", "isTaskAdSkipped", true);
                            Task task = TaskManager.INSTANCE.findTask(skippedTaskId);
                            if (task != null) {
                                // Setting progress to its target completes the skipped task.
                                task.setProgress(task.target);
                                taskViewModel.taskListChanged.m(null);
                            }
                        }
                    }
                    // All four pending values are reset after every resume that found a pending
                    // id, so the same task is never claimed or completed twice.
                    adViewModel.state.set(Boolean.FALSE, "shown");
                    adViewModel.setRewardVideoShown(false);
                    adViewModel.setRewardEarned(false);
                    adViewModel.setPendingTaskId("");
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onFragmentStart() {
                // Nothing to do before AdManager is initialized or after it is released; otherwise
                // a pending pause request wins over resuming ads.
                if (!AdManager.initialized || AdManager.released) {
                    return;
                }
                if (AdManager.pauseRequested) {
                    AdController.INSTANCE.pauseAds();
                } else {
                    AdController.INSTANCE.resumeAds();
                }
            }
        });
    }
}
