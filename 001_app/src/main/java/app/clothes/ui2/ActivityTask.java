/*
 * Finishes avatar creation on the wrapped activity and then, unless this is the first avatar and
 * only when the coin model allows buying with diamonds, checks whether the interstitial placement
 * has an ad ready, reports that result and requests an ad for the activity's placement. It runs as
 * a no-argument function and returns null.
 */
package app.clothes.ui2;

import app.ads.AdManager;
import app.ads4.AdConfigProvider;
import app.core.AppUtils;
import app.coin.price.CoinViewModel;
import kotlin.jvm.functions.Function0;
import app.photoedit.RewardedAdTracker;

import ads.model.AdMeta;

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity;

public final class ActivityTask implements Function0 {
    /**
     * Always true, because the only constructor sets it, and it is passed straight to
     * completeCreation.
     */
    public final boolean flag;
    public final CreateAvatarActivity activity;

    public ActivityTask(CreateAvatarActivity activity) {
        this.activity = activity;
        this.flag = true;
    }

    @Override
    public final Object invoke() {
        int sourceIndex = CreateAvatarActivity.DEFAULT_SOURCE_INDEX;
        CreateAvatarActivity activity = this.activity;
        // Creation completes before any ad logic runs, so the avatar is finished whatever happens
        // with the ad.
        activity.completeCreation(this.flag);
        if (!activity.isCreatingFirstAvatar() && CoinViewModel.getInstance().canBuyWithDiamonds()) {
            String interstitialPlacement = this.activity.getInterstitialPlacement();
            AdManager instance = AdManager.INSTANCE_NATIVE;
            AdMeta interstitialAdPlacement = AdConfigProvider.getInterstitialAdPlacement();
            boolean enabled = app.ads2.AdManager.enabled;
            boolean isAdReady = app.ads2.AdManager.isAdReady(interstitialAdPlacement.getPlacement());
            // An unready placement triggers a refresh, but the load below still runs, and the
            // value reported is the readiness seen before that refresh.
            if (!isAdReady) {
                AdManager.refreshInterstitial();
            }
            AppUtils.reportDrataZa(interstitialPlacement, isAdReady);
            AdManager.loadAd(activity, interstitialPlacement, null, new RewardedAdTracker(2));
        }
        return null;
    }
}
