package app.scarrewardedcompat;

import app.rewardedads.AvatarViewModel;
import app.rewardedads.BannerAdHelper;
import app.rewardedads.FragmentObserver;
import app.rewardedads.ScarRewardedLoadListener;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * A SCAR rewarded-ad holder of another Unity Ads adapter version (ScarRewardedLoadListener kind 2):
 * its load results go to handler, the loaded ad to store, with fullScreenCallback attached.
 */
public final class ScarRewardedAdCompat extends BannerAdHelper {
    public final ScarRewardedAdHandler handler;
    public final FragmentObserver store;
    public final ScarRewardedLoadListener loadCallback;
    public final AvatarViewModel fullScreenCallback;

    public ScarRewardedAdCompat(ScarRewardedAdHandler handler, FragmentObserver store) {
        this.loadCallback = new ScarRewardedLoadListener(this, 2);
        this.fullScreenCallback = new AvatarViewModel(this, 2);
        this.handler = handler;
        this.store = store;
    }
}
