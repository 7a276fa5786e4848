package app.rewardedads;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The SCAR rewarded ad a load listener fills (ScarRewardedLoadListener.onAdLoaded): it keeps the
 * loaded Google rewarded ad until it is shown.
 */
public class FragmentObserver {
    public RewardedAd rewardedAd;
}
