package callbacks;

import app.ads.AdManager;
import app.ads4.AdConfigProvider;

import io.reactivex.functions.Consumer;

import mobi.elmerio.selvolix.fragment.UnlockAvatarByRewardVideoFragment;

/**
 * One tick of a fragment's once-a-second wait for a rewarded video (kind 3: UnlockAvatarByRewardVideoFragment).
 * The first tick that finds an ad ready stops the polling, puts the watch-video button back and
 * shows the ad; at ten seconds with none ready it gives up with the tip, as the other waits do.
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
            if (tick == 10L) {
                fragment.disposables.clear();
                fragment.showWatchVideoState();
                app.popup.PopupUtils.showTipForFragment(fragment, 2131231236, 2131886829, 2131886828);
            }
            return;
        }
        fragment.disposables.clear();
        fragment.showWatchVideoState();
        fragment.showRewardVideoAds();
    }
}
