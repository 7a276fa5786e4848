package callbacks;

import app.ads.AdManager;
import app.ads4.AdConfigProvider;

import io.reactivex.functions.Consumer;

import mobi.elmerio.selvolix.fragment.UnlockAvatarByRewardVideoFragment;

/**
 * One tick of a fragment's once-a-second wait for a rewarded video (kind 3: UnlockAvatarByRewardVideoFragment).
 * While no ad is ready it does nothing; the first tick that finds one stops the polling, puts the
 * watch-video button back and shows the ad.
 */
public final class FragmentTickConsumer implements Consumer<Long> {
    public final Object owner;
    public final int kind;

    public FragmentTickConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Long tick) {
        UnlockAvatarByRewardVideoFragment fragment = (UnlockAvatarByRewardVideoFragment) owner;
        if (!AdManager.isAdReady(AdConfigProvider.getRewardAdPlacement().getPlacement())) {
            return;
        }
        fragment.disposables.clear();
        fragment.showWatchVideoState();
        fragment.showRewardVideoAds();
    }
}
