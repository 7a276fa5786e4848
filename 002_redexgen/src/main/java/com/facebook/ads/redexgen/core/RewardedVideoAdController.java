/*
 * Drives a rewarded video ad through one RewardedVideoConfig that is shared with the loader and
 * with the RewardedVideoAdImpl it creates. Load, reward and show calls go to adImpl once it
 * exists. Before that, load arguments and reward data are written into config, and the ad loader's
 * state answers isAdLoaded. The loader's blocked checks gate loading and showing, and destroy
 * tears down the impl before marking the loader DESTROYED.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.facebook.ads.AdExperienceType;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;

/**
 * Controller that manages the whole life cycle of a rewarded video ad.
 */
public final class RewardedVideoAdController extends BaseAdController {
    public final RewardedVideoConfig config;

    @Nullable
    public RewardedVideoAdImpl adImpl;

    public RewardedVideoAdController(RewardedVideoConfig config) {
        // createAdLoader is static, so the loader can be built from config before the superclass
        // constructor runs.
        super(config.adContext, createAdLoader(config));
        this.config = config;
    }

    public static AdLoader2
    createAdLoader(RewardedVideoConfig config) {
        return new RewardedVideoAdLoader(config);
    }

    @Override
    public final void destroy() {
        if (adImpl != null) {
            adImpl.destroy();
        }
        adLoader.setState(AdState.DESTROYED);
    }

    /**
     * Reads the payload, experience type and cookie flag from config, so callers must store them
     * there first, as loadAd does.
     */
    public final void createAndLoadAd() {
        adImpl =
                new RewardedVideoAdImpl(config, this, adContext);
        adImpl.loadAd(config.adPayload,
                                         config.adExperienceType,
                                         config.cookieSharedProcess);
    }

    /**
     * Also kept in config, so an impl created later from this config is constructed with it.
     */
    public final void setReward(RewardData rewardData) {
        config.rewardData = rewardData;
        if (adImpl != null) {
            adImpl.setReward(rewardData);
        }
    }

    public final void loadAd(
            RewardedVideoAd adInstance,
            @Nullable String str,
            @Nullable AdExperienceType adExperienceType,
            boolean cookieSharedProcess) {
        if (adLoader.isLoadBlocked()) {
            return;
        }

        config.setAd(adInstance);
        // An existing impl is reloaded with the arguments directly; the load fields stored in
        // config stay unchanged on this path.
        if (adImpl != null) {
            adImpl.loadAd(str, adExperienceType, cookieSharedProcess);
            return;
        }

        config.adPayload = str;
        config.adExperienceType = adExperienceType;
        config.cookieSharedProcess = cookieSharedProcess;
        createAndLoadAd();
    }

    public final boolean isAdValid() {
        if (adImpl != null) {
            return adImpl.isAdValid();
        }
        // Without an impl, the answer rests on config.timestamp: it must be above zero and the
        // current IdGenerator time must exceed it.
        return config.timestamp > 0L
                && IdGenerator.now() > config.timestamp;
    }

    public final boolean isAdLoaded() {
        if (adImpl != null) {
            return adImpl.isAdLoaded();
        }
        return adLoader.getState() == AdState.LOADED;
    }

    public final boolean showAd(RewardedVideoAd adInstance,
            RewardedVideoAd.RewardedVideoShowAdConfig showAdConfig) {
        // The cast runs before the show-blocked check, so a config of any other implementation
        // throws ClassCastException even when showing is blocked.
        int flags = ((ShowAdConfigImpl) showAdConfig).getFlags();
        if (adLoader.isShowBlocked()) {
            return false;
        }
        config.setAd(adInstance);
        if (adImpl != null) {
            return adImpl.showAd(flags);
        }

        // When no impl exists yet, one is created from config and asked to show, and this path
        // returns false to the caller.
        adImpl =
                new RewardedVideoAdImpl(config, this, adContext);
        adImpl.showAd(flags);
        return false;
    }
}
