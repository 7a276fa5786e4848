/*
 * Decides whether a banner ad appears on a photo-editing screen and prepares ads around that
 * screen's lifecycle. The static preload and setupBanner use the same gate: CoinViewModel must
 * report that diamonds can be bought, and then a remote boolean flag, read with a default of
 * false, must be true. setupBanner first registers an ON_CREATE observer that can refresh
 * interstitial and native ads. It then either shows a banner into the container or hides the
 * container. Finally it observes the diamond LiveData with an AdStateObserver bound to this
 * helper.
 */
package mobi.elmerio.selvolix.ad;

import ads.model.AdMeta;

import app.ads.AdManager;
import app.ads2.AdsSdk;
import app.ads4.AdConfigProvider;
import app.coin.price.CoinViewModel;
import app.core.TestSolutionUtils;
import app.issue.IssueBridge;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import callbacks.AdStateObserver;

import kotlin.jvm.internal.Intrinsics;

import mobi.elmerio.selvolix.R;

public final class PhotoEditBannerAdHelper {
    public final AppCompatActivity activity;
    public final String adPlacement;
    public final View bannerAdContainer;
    public final Handler handler;
    /**
     * When true, the ON_CREATE observer refreshes the interstitial and native ads.
     */
    public final boolean preloadOnCreate;

    public PhotoEditBannerAdHelper(AppCompatActivity activity, View bannerAdContainer, boolean preloadOnCreate, String adPlacement, Handler handler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bannerAdContainer, "bannerAdContainer");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.activity = activity;
        this.bannerAdContainer = bannerAdContainer;
        this.preloadOnCreate = preloadOnCreate;
        this.adPlacement = adPlacement;
        this.handler = handler;
    }

    /**
     * Warms the ad cache for the banner placement without needing a screen. It does nothing when
     * the gate is off, or when AdsSdk finds no placement with the configured name.
     */
    public static void preloadBanner() {
        boolean bannerEnabled = false;
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.enabled = true;
            bannerEnabled = IssueBridge.INSTANCE.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false);
        }
        // The remote flag is read only after the diamond check passes, so a false diamond check
        // leaves the banner disabled whatever the flag holds.
        if (bannerEnabled) {
            String placementName = AdConfigProvider.getBannerAdPlacement().getPlacement();
            Intrinsics.checkNotNullParameter(placementName, "placementName");
            AdMeta placement = AdsSdk.INSTANCE.findPlacement(placementName);
            if (placement != null) {
                app.ads2.AdManager.INSTANCE.preloadAdPlacement(placement.getPlacement());
            }
        }
    }

    public final void setupBanner() {
        this.activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void onCreated() {
                if (PhotoEditBannerAdHelper.this.preloadOnCreate) {
                    // Each refresh runs only while the ad manager is initialized, idle and not
                    // suspended. Otherwise the create event passes without any ad work.
                    if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                        AdManager.refreshInterstitial();
                    }
                    if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                        AdManager.refreshNative();
                    }
                }
            }
        });
        // This is the same gate as preloadBanner, so a preload and the shown banner agree on
        // whether the banner is enabled.
        boolean bannerEnabled = false;
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.enabled = true;
            bannerEnabled = IssueBridge.INSTANCE.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false);
        }
        if (bannerEnabled) {
            View findViewById = this.bannerAdContainer.findViewById(R.id.ad_container);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(bannerAdContainer, R.id.ad_container)");
            // A child in the ad frame means a banner is already attached. Showing is skipped in
            // that case, so calling setupBanner twice does not stack a second banner.
            if ((((FrameLayout) findViewById).getChildCount() > 0) == false) {
                BannerAdManager.showBanner(this.activity, this.bannerAdContainer, this.adPlacement, this.handler);
            }
        } else {
            View view = this.bannerAdContainer;
            if (view != null) {
                // GONE removes the container from layout, so no blank ad space remains when the
                // banner is off.
                view.setVisibility(View.GONE);
            }
        }
        // LiveData stops delivering to AdStateObserver once the activity's lifecycle is destroyed.
        CoinViewModel.getInstance().getHasDiamondsLive().observe(this.activity, new AdStateObserver(this, 0));
    }
}
