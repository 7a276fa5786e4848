/*
 * Observer that routes HomeFragment events by a fixed eventType. Types 0, 1, 2 and 4 ignore the
 * value and call one HomeFragment method. Type 3 reacts to a true Boolean by clearing a
 * first-avatar preference, possibly scheduling a recommendation or a test popup, and starting
 * music. Any other type stores the Boolean as the ad loading flag, sets up ads on a
 * ComponentActivity2 host and updates the task entry.
 */
package app.mainpage;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.avatar.util.AbTestFlags;
import app.core.AppHelper;
import app.di.ActionRunnable;
import app.issue.IssueBridge;
import app.prefs.PreferenceUtils;
import app.ui2.ComponentActivity2;

import recommendation.RecommendationType;

import mobi.elmerio.selvolix.activity.MainActivity;

public final class HomeEventObserver implements Observer {
    public final int eventType;
    public final HomeFragment target;

    public HomeEventObserver(HomeFragment homeFragment, int eventType) {
        this.eventType = eventType;
        this.target = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0:
                this.target.openAvatarGallery();
                return;
            case 1:
                this.target.openClothesEditor();
                return;
            case 2:
                this.target.openRenriMex();
                return;
            case 3: {
                Boolean value = (Boolean) obj;
                HomeFragment homeFragment = this.target;
                if (value) {
                    boolean homepageTestEnabled = false;
                    // The preference is cleared on every true value, before and regardless of
                    // whether a popup can show.
                    PreferenceUtils.putBoolean("main_activity_sp", "isFirstCreateAvatar", false);
                    boolean canShow = homeFragment.canShowPopup();
                    // Outside MainActivity only canShowPopup decides; inside MainActivity, the
                    // activity must also be ready.
                    if (homeFragment.requireActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) homeFragment.requireActivity();
                        canShow = canShow && mainActivity.isReadyForPopup();
                    }
                    if (canShow) {
                        // With IssueBridge off, the remote flag is never read and
                        // homepageTestEnabled stays false, which takes the recommendation branch;
                        // AbTestFlags.accessed is set only when the flag is read.
                        if (IssueBridge.enabled) {
                            AbTestFlags.accessed = true;
                            homepageTestEnabled = IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false);
                        }
                        if (!homepageTestEnabled) {
                            if (AppHelper.canRecommend(RecommendationType.CLOTHES)) {
                                // HomeEventTask action 3 runs 400 ms later and shows the tutorial
                                // only if the fragment still has a view; it is scheduled only when
                                // a clothes recommendation is allowed.
                                homeFragment.handler.postDelayed(new HomeEventTask(homeFragment, 3), 400);
                            }
                        } else {
                            // The test branch posts without delay and skips the recommendation
                            // check.
                            homeFragment.handler.post(new ActionRunnable(21));
                        }
                    }
                    // Music starts on every true value, whether or not a popup was scheduled.
                    AppSound.music("start");
                }
                return;
            }
            case 4:
                this.target.showMatchWinTip();
                return;
            // Every eventType other than 0 to 4 lands here.
            default: {
                Boolean value = (Boolean) obj;
                HomeFragment homeFragment = this.target;
                AdManager.isLoading = value;
                FragmentActivity activity = homeFragment.getActivity();
                // Only a ComponentActivity2 host gets setupAds, but the task entry visibility is
                // updated for any host.
                if (activity instanceof ComponentActivity2) {
                    ((ComponentActivity2) activity).setupAds();
                }
                homeFragment.pageDelegate.updateTaskEntryVisibility();
                return;
            }
        }
    }
}
