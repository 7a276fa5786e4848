package mobi.elmerio.selvolix.ad;

import adconfig.PlacementConfig;

import adcore.AdFlags;
import adcore.AdPreloader;

import admanager.AdLoader;
import admanager.PlacementRegistry;

import ads.AdSettings;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import callbacks.AdStateObserver;

import com.google.gson.internal.i_2;
import com.ironsource.sdk.mediation.R;

import placement.AdPlacement;

import runtime.NullChecks;

import tracking.RemoteConfig;

/**
 * Shows a banner in the photo editor and, when asked, warms up interstitial and native ads once
 * the activity is created.
 */
public final class PhotoEditBannerAdHelper {
    public final AppCompatActivity activity;
    public final String adPlacement;
    public final View bannerAdContainer;
    public final Handler handler;
    public final boolean preloadOnCreate;

    /**
     * Only adPlacement may be null; the other references are checked and throw on null.
     */
    public PhotoEditBannerAdHelper(AppCompatActivity activity, View bannerAdContainer, boolean preloadOnCreate, String adPlacement, Handler handler) {
        NullChecks.checkParameter(activity, "activity");
        NullChecks.checkParameter(bannerAdContainer, "bannerAdContainer");
        NullChecks.checkParameter(handler, "handler");
        this.activity = activity;
        this.bannerAdContainer = bannerAdContainer;
        this.preloadOnCreate = preloadOnCreate;
        this.adPlacement = adPlacement;
        this.handler = handler;
    }

    /**
     * Preloads the banner placement only when ads are to be shown and the remote banner flag is
     * on, so with no config the default false skips it.
     */
    public static void preloadBanner() {
        boolean bannerEnabled = false;
        if (AdSettings.getInstance().shouldShowAds()) {
            // Set before the remote flag is read, on the same path as setupBanner uses.
            i_2.c = true;
            bannerEnabled = RemoteConfig.getBoolean("issue-84rt01a5d", "banner_type2", false);
        }
        if (bannerEnabled) {
            String placementName = PlacementConfig.getBannerPlacement().name;
            // A missing placement name throws here, but a name with no registered placement
            // quietly skips the preload.
            NullChecks.checkParameter(placementName, "placementName");
            AdPlacement placement = PlacementRegistry.find(placementName);
            if (placement != null) {
                AdLoader.preload(placement);
            }
        }
    }

    /**
     * Must be called while the activity can still receive ON_CREATE, or the interstitial and
     * native preloads never run.
     */
    public final void setupBanner() {
        this.activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public final void onCreated() {
                if (PhotoEditBannerAdHelper.this.preloadOnCreate) {
                    // Each preload is gated on the same flags; a removed or suspended ad state
                    // blocks both.
                    if (AdFlags.initialized && !AdFlags.removed && !AdFlags.suspended) {
                        AdPreloader.INSTANCE.preloadInterstitial();
                    }
                    if (AdFlags.initialized && !AdFlags.removed && !AdFlags.suspended) {
                        AdPreloader.INSTANCE.preloadNative();
                    }
                }
            }
        });
        boolean bannerEnabled = false;
        if (AdSettings.getInstance().shouldShowAds()) {
            i_2.c = true;
            bannerEnabled = RemoteConfig.getBoolean("issue-84rt01a5d", "banner_type2", false);
        }
        // The same gate as preloadBanner decides whether the banner is shown or its container
        // hidden.
        if (bannerEnabled) {
            View findViewById = this.bannerAdContainer.findViewById(R.id_2.ad_container);
            NullChecks.checkExpression(findViewById, "findViewById(bannerAdContainer, R.id.ad_container)");
            // An ad container that already has children keeps its banner, so repeated calls do not
            // stack banners.
            if ((((FrameLayout) findViewById).getChildCount() > 0) == false) {
                BannerAdManager.showBanner(this.activity, this.bannerAdContainer, this.adPlacement, this.handler);
            }
        } else {
            View view = this.bannerAdContainer;
            if (view != null) {
                // Eight is View.GONE, so the container takes no layout space when banners are off.
                view.setVisibility(8);
            }
        }
        // Ad state changes are followed for as long as the activity is alive.
        AdSettings.getInstance().adState.observe(this.activity, new AdStateObserver(this, 0));
    }
}
