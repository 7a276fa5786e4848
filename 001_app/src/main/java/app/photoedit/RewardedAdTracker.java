/*
 * Ad event handler whose integer type, fixed at construction, selects one reaction when an ad is
 * displayed and, for type 6 only, one when it closes. Types 0, 2 and 3 bump an interstitial
 * counter, 1 raises a dialog flag, 4 keeps a rewarded-video count in preferences, 5 records a
 * retry event, and every other type pauses app music for interstitial or rewarded ads.
 */
package app.photoedit;

import ads.model.AdFormat;
import ads.model.AdMeta;

public final class RewardedAdTracker extends ads.model.AdEventHandler {
    public final int type;
    public RewardedAdTracker(int type) {
        this.type = type;
    }

    @Override
    public final void onAdDisplayed(AdMeta adMeta) {
        switch (this.type) {
            case 0 -> app.ads3.InterstitialAds.countOtherInterstitial();
            case 1 -> app.core.DialogHelper.dialogShown = true;
            case 2 -> app.ads3.InterstitialAds.countOtherInterstitial();
            case 3 -> app.ads3.InterstitialAds.countOtherInterstitial();
            case 4 -> {
                // Counts rewarded video impressions up to three and logs the third one
                if (ads.model.AdFormat.REWARDED_VIDEO == adMeta.getAdFormat()) {
                    int shownCount = app.prefs.PreferenceUtils.getInt(0, "user_behaviour_sp", "reward_video_shown_count");
                    // A stored 0 becomes 1 and 1 becomes 2, while 2 logs the event and then
                    // becomes 3; from 3 upward nothing is written, so the count stops at 3.
                    if (shownCount <= 2) {
                        if (shownCount == 2) {
                            app.dispatch3.AnalyticsLogger.INSTANCE.logEvent("ad_show_rewardedvideo_show3time");
                        }
                        // Re-reads the stored value instead of using shownCount, so a write between the
                        // two reads would be counted from its newer value.
                        app.prefs.PreferenceUtils.putInt(app.prefs.PreferenceUtils.getInt(0, "user_behaviour_sp", "reward_video_shown_count") + 1, "user_behaviour_sp", "reward_video_shown_count");
                    }
                }
            }
            case 5 -> app.challenge.retry.RetryConfig.track("retry_interstitial_show");
            // Type 6 lands here, so a type 6 tracker pauses music on display and restarts it in
            // onAdClosed for the same two formats.
            default -> {
                AdFormat adFormat = ads.model.AdFormat.INTERSTITIAL;
                AdFormat adFormat2 = adMeta.getAdFormat();
                if (adFormat == adFormat2 || ads.model.AdFormat.REWARDED_VIDEO == adFormat2) {
                    app.mainpage.AppSound.music("pause");
                }
            }
        }
    }

    @Override
    public void onAdClosed(AdMeta adMeta) {
        switch (this.type) {
            case 6 -> {
                AdFormat adFormat = ads.model.AdFormat.INTERSTITIAL;
                AdFormat adFormat2 = adMeta.getAdFormat();
                if (adFormat == adFormat2 || ads.model.AdFormat.REWARDED_VIDEO == adFormat2) {
                    app.mainpage.AppSound.music("start");
                }
            }
            default -> {}
        }
    }
}
