package app.scarrewarded;

import app.rewardedads.AvatarViewModel;
import app.rewardedads.BannerAdHelper;
import app.rewardedads.FragmentObserver;
import app.rewardedads.ScarRewardedLoadListener;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * A SCAR rewarded-ad holder of another Unity Ads adapter version (ScarRewardedLoadListener kind 1):
 * its load results go to handler, the loaded ad to store, with fullScreenCallback attached.
 */
public final class ScarRewardedAd extends BannerAdHelper {
    public final ScarRewardedAdHandler handler;
    public final FragmentObserver store;
    public final ScarRewardedLoadListener loadCallback;
    public final AvatarViewModel fullScreenCallback;

    public ScarRewardedAd(ScarRewardedAdHandler handler, FragmentObserver store) {
        this.loadCallback = new ScarRewardedLoadListener(this, 1);
        this.fullScreenCallback = new AvatarViewModel(this, 1);
        this.handler = handler;
        this.store = store;
    }
}
