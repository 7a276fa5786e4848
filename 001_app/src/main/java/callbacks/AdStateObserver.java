/*
 * Re-decides on the UI thread, each time the observed value changes, whether the helper's banner
 * shows. The value itself plays no part; only the coin state and a remote flag do.
 */
package callbacks;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.coin.price.CoinViewModel;
import app.core.TestSolutionUtils;
import app.issue.IssueBridge;

import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.ad.BannerAdManager;
import mobi.elmerio.selvolix.ad.PhotoEditBannerAdHelper;

/**
 * Follows the ad state (kind 0: PhotoEditBannerAdHelper's banner): on each change it re-evaluates,
 * on the UI thread, the rule setupBanner used, hiding the container or showing a banner in an
 * empty one.
 */
public final class AdStateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public AdStateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The owner must be a PhotoEditBannerAdHelper, or this cast throws a ClassCastException.
        final PhotoEditBannerAdHelper helper = (PhotoEditBannerAdHelper) owner;
        helper.activity.runOnUiThread(() -> {
            boolean bannerEnabled = false;
            if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                TestSolutionUtils.enabled = true;
                // This flag is read only when diamonds can be bought, and it defaults to false, so
                // in every other case the container is hidden.
                bannerEnabled = IssueBridge.INSTANCE.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false);
            }
            if (!bannerEnabled) {
                helper.bannerAdContainer.setVisibility(View.GONE);
            } else {
                FrameLayout container = helper.bannerAdContainer.findViewById(R.id.ad_container);
                // A banner is requested only into an empty ad container, so repeated changes while
                // one is shown don't add another.
                if (container.getChildCount() <= 0) {
                    BannerAdManager.showBanner(helper.activity, helper.bannerAdContainer, helper.adPlacement, helper.handler);
                }
            }
        });
    }
}
