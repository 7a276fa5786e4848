package mobi.elmerio.selvolix.fragment;

import adcore.AdConfig;
import adcore.TaskGiftViewModel;

import analytics.ExperimentAnalytics;

import kotlin.jvm.internal.Ref;

import unlockexp.VideoUnlockExperiment;

/**
 * Ad callback that marks the shared flag so the resume observer can grant the unlock.
 */
public final class RewardVideoCallback extends TaskGiftViewModel {
    public final Ref.BooleanRef rewardState;

    public RewardVideoCallback(Ref.BooleanRef rewardState) {
        this.rewardState = rewardState;
    }

    @Override
    public void onRewarded(AdConfig adConfig) {
        this.rewardState.element = true;
    }

    /**
     * Closing also sets the flag, so a closed ad counts as success just like a rewarded one, even
     * if it was not watched to the end.
     */
    @Override
    public void onClosed(AdConfig adConfig) {
        this.rewardState.element = true;
    }

    /**
     * Exposure is logged once, then a show event on every display.
     */
    @Override
    public void onShown(AdConfig adConfig) {
        if(!VideoUnlockExperiment.exposureLogged && ExperimentAnalytics.enabled) {
            VideoUnlockExperiment.exposureLogged = true;
            ExperimentAnalytics.getString("issue-84rt02f3m", "testgroup", "TestGroup1");
        }
        ExperimentAnalytics.logEvent("issue-84rt02f3m", "videounlock_rewardvideo_show", null);
    }
}
