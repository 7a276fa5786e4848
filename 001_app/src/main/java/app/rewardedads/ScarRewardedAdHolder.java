/*
 * Pairs a ScarRewardedAdHandler with a FragmentObserver and builds three callbacks that each point
 * back at this holder. When a rewarded ad finishes loading, the kind-0 ScarRewardedLoadListener
 * reads handler, store, fullScreenCallback and the inherited loadListener from here.
 */
package app.rewardedads;

import app.ui.binding.BindingHolder;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAdHolder extends BannerAdHelper {

    public final ScarRewardedAdHandler handler;
    public final FragmentObserver store;
    public final ScarRewardedLoadListener loadCallback;
    public final BindingHolder eventHandler;
    public final AvatarViewModel fullScreenCallback;

    public ScarRewardedAdHolder(ScarRewardedAdHandler handler, FragmentObserver store) {
        // The callbacks are built before handler and store are set; they keep only this reference
        // and read the fields later.
        this.loadCallback = new ScarRewardedLoadListener(this, 0);
        this.eventHandler = new BindingHolder(this, 11);
        this.fullScreenCallback = new AvatarViewModel(this, 1);
        this.handler = handler;
        this.store = store;
    }

    /** The handler, under the name the reward callback (BindingHolder kind 11) reads it by. */
    public ScarRewardedAdHandler getListener() {
        return handler;
    }
}
