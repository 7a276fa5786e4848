/*
 * Receives the result of a rewarded-ad load and relays it to one of three owner types, picked by
 * kind. Each owner has the same fields (handler, store, fullScreenCallback, loadListener), so the
 * three branches do the same work on different types. A failure goes to the owner's handler; a
 * success notifies the handler, attaches the owner's full-screen callback, stores the ad and then
 * tells the optional load listener.
 */
package app.rewardedads;

import ads.AdLoadListener;
import app.scarrewarded.ScarRewardedAd;
import app.scarrewardedcompat.ScarRewardedAdCompat;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// kind selects which owner type the load result is reported to
public final class ScarRewardedLoadListener extends RewardedAdLoadCallback {

    /**
     * Must match the owner's type: 0 needs a ScarRewardedAdHolder, 1 a ScarRewardedAd, and any
     * other value a ScarRewardedAdCompat; kind 0 with a ScarRewardedAd owner fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public ScarRewardedLoadListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The handler receives the numeric error code plus the error's full toString text, not
        // just its message.
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(error);
                ((ScarRewardedAdHolder) owner).handler.onAdFailedToLoad(error.getCode(), error.toString());
                break;
            case 1:
                super.onAdFailedToLoad(error);
                ((ScarRewardedAd) owner).handler.onAdFailedToLoad(error.getCode(), error.toString());
                break;
            default:
                super.onAdFailedToLoad(error);
                ((ScarRewardedAdCompat) owner).handler.onAdFailedToLoad(error.getCode(), error.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (kind) {
            case 0: {
                super.onAdLoaded(ad);
                ScarRewardedAdHolder helper = (ScarRewardedAdHolder) owner;
                helper.handler.onAdLoaded();
                // The callback is set before the ad goes into the store, so the stored ad already
                // reports full-screen events to the owner.
                ad.setFullScreenContentCallback(helper.fullScreenCallback);
                FragmentObserver storage = helper.store;
                storage.rewardedAd = ad;
                AdLoadListener callback = helper.loadListener;
                // The load listener is optional; when none is set, the ad is still recorded in the
                // store.
                if (callback != null) {
                    callback.onAdLoaded();
                }
                break;
            }
            case 1: {
                super.onAdLoaded(ad);
                ScarRewardedAd rewardedAd = (ScarRewardedAd) owner;
                rewardedAd.handler.onAdLoaded();
                ad.setFullScreenContentCallback(rewardedAd.fullScreenCallback);
                rewardedAd.store.rewardedAd = ad;
                AdLoadListener listener = rewardedAd.loadListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            }
            default: {
                super.onAdLoaded(ad);
                ScarRewardedAdCompat adapter = (ScarRewardedAdCompat) owner;
                adapter.handler.onAdLoaded();
                ad.setFullScreenContentCallback(adapter.fullScreenCallback);
                adapter.store.rewardedAd = ad;
                AdLoadListener callback = adapter.loadListener;
                if (callback != null) {
                    callback.onAdLoaded();
                }
                break;
            }
        }
    }
}
