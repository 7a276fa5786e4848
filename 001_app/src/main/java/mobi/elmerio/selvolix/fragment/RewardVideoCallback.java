/*
 * Sets a shared boolean holder when a reward video is rewarded or closed, so that
 * RewardVideoResumeObserver, which holds the same holder, can report success on the next resume.
 * Each time the ad appears, it also logs a show event.
 */
package mobi.elmerio.selvolix.fragment;

import ads.model.AdMeta;
import ads.model.PlacementListener;

import app.ads.AdManager;
import app.issue.IssueBridge;

import kotlin.jvm.internal.Ref;

public final class RewardVideoCallback extends PlacementListener {
    public final Ref.BooleanRef rewardState;

    public RewardVideoCallback(Ref.BooleanRef rewardState) {
        this.rewardState = rewardState;
    }

    @Override
    public void onAdRewarded(AdMeta adConfig) {
        this.rewardState.element = true;
    }

    @Override
    public void onAdClosed(AdMeta adConfig) {
        this.rewardState.element = true;
    }

    @Override
    public void onAdShown(AdMeta adConfig) {
        // The first show that finds the static flag unset while the bridge is enabled sets the
        // flag and runs the lookup, so later shows skip it. The fragment's watch action checks the
        // same flag.
        if(!AdManager.videoUnlockExposureLogged && IssueBridge.enabled) {
            AdManager.videoUnlockExposureLogged = true;
            IssueBridge.INSTANCE.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1");
        }
        IssueBridge.INSTANCE.logValue("issue-84rt02f3m", "videounlock_rewardvideo_show", null);
    }
}
