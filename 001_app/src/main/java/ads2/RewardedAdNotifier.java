/*
 * Static hooks that take a rewarded-ad listener and an ad for display and hide events, and do
 * nothing with either.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class RewardedAdNotifier {
    // No-op handlers.
    public static void notifyDisplayed(MaxRewardedAdListener listener, MaxAd ad) {
    }

    public static void notifyHidden(MaxRewardedAdListener listener, MaxAd ad) {
    }
}
