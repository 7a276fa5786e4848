/*
 * Drives a game screen's reward video button. showRewardVideo logs chance events, then either
 * shows the ad at once when the unit from remote config is available, or puts the views into a
 * loading state, requests a load and polls every second through AdReadyPollConsumer. A resume
 * observer registered on each call reads the fragment-scoped RewardVideoViewModel, passes the
 * rewarded flag to the callback and resets the model. ReloadRewardVideoObserver disposes the poll
 * when the owner is destroyed.
 */
package mobi.elmerio.selvolix.game.ad;

import ads.AdAnalytics;
import ads.AdLoader;
import ads.RewardVideoAdManager;
import ads.RewardVideoViewModel;

import adcore.AdConfig;

import adutil.AdAvailability;

import analytics.ExperimentAnalytics;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseApplication;

import mobi.elmerio.selvolix.R;

import gamead.AdReadyPollConsumer;
import gamead.GameRewardVideoListener;

import gameexp.GameExperiment;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mobi.elmerio.selvolix.view.CustomProgressView;

import remoteconfig.RemoteConfigs;

public final class GameRewardVideoHelper {
    /**
     * Holds the shown, rewarded and completed state that the resume observer reads and then
     * resets.
     */
    public final RewardVideoViewModel viewModel;
    public final ImageView videoIcon;
    public final TextView hintText;
    public final TextView preparingText;
    public final CustomProgressView loadingView;
    private LifecycleObserver resumeObserver;

    /**
     * The four views are looked up once, so the layout must contain iv_video, tv_hint, iv_loading
     * and tv_preparing with these types.
     */
    public GameRewardVideoHelper(ConstraintLayout layout, RewardVideoViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        this.videoIcon = (ImageView)layout.findViewById(R.id.iv_video);
        this.hintText = (TextView)layout.findViewById(R.id.tv_hint);
        this.loadingView = (CustomProgressView)layout.findViewById(R.id.iv_loading);
        this.preparingText = (TextView)layout.findViewById(R.id.tv_preparing);
    }

    public GameRewardVideoHelper(Fragment fragment, ConstraintLayout layout) {
        // The view model comes from the fragment's ViewModelProvider, so every helper built for
        // the same fragment shares one instance, and the saved-state factory lets its state be
        // restored along with the fragment.
        this(layout, new ViewModelProvider(fragment, new SavedStateViewModelFactory(BaseApplication.instance, fragment)).get(RewardVideoViewModel.class));
    }

    public final void showRewardVideo(LifecycleOwner lifecycleOwner, String placement, int level, Function1<? super Boolean, Unit> callback) {
        // A visible spinner (0 is View.VISIBLE) means an earlier call is still waiting for an ad,
        // so a repeated tap returns here without logging or registering anything.
        if(this.loadingView.getVisibility() == 0) {
            return;
        }
        AdConfig adConfig = RemoteConfigs.getAdConfig();
        boolean initialized = AdAvailability.initialized;
        // This one availability value, checked for the unit id from remote config, is both logged
        // and used to pick the branch below.
        boolean ready = AdAvailability.isAvailable(adConfig.unitId);
        AdAnalytics.logDrataZa(placement, ready);
        // The hint placement logs its own chance events, one of them carrying the level, before
        // the event that is logged for every placement.
        if(Intrinsics.areEqual(placement, "App_RenriMex_GetHint_RewardedVideo")) {
            if(!GameExperiment.exposureLogged) {
                GameExperiment.exposureLogged = true;
                ExperimentAnalytics.getBoolean("issue-84rt00ds7", "enable_game", false);
            }
            ExperimentAnalytics.logEvent("issue-84rt00ds7", "ad_chance_hint", null);
            AdAnalytics.logEvent("ad_chance_hint", "level", String.valueOf(level));
        }
        // Both blocks share the static exposure flag, so within one call at most one of them
        // requests the experiment value.
        if(!GameExperiment.exposureLogged) {
            GameExperiment.exposureLogged = true;
            ExperimentAnalytics.getBoolean("issue-84rt00ds7", "enable_game", false);
        }
        ExperimentAnalytics.logEvent("issue-84rt00ds7", "ad_chance_hintandcoininsufficient", null);
        if(ready) {
            RewardVideoAdManager adManager = RewardVideoAdManager.INSTANCE;
            RewardVideoAdManager.showRewardVideo(adManager, lifecycleOwner, placement, null, new GameRewardVideoListener(this), 16);
        }
        else {
            this.loadingView.startLoading();
            TextView preparingText = this.preparingText;
            preparingText.setVisibility(0);
            // 4 is View.INVISIBLE, so the icon and the hint keep their space while the preparing
            // text shows.
            this.videoIcon.setVisibility(4);
            TextView hintText = this.hintText;
            hintText.setVisibility(4);
            // A load is requested only when the manager is initialized and no load has been
            // requested yet.
            if(RewardVideoAdManager.initialized && !RewardVideoAdManager.loadRequested) {
                AdLoader.INSTANCE.loadRewardVideo();
            }
            p7.a_2 disposable = new p7.a_2();
            // A one-second interval, observed on the scheduler from o7.a_2, feeds
            // AdReadyPollConsumer, which is given the same disposable holder, this helper, the
            // owner and the placement.
            disposable.b(n7.l_2.interval(1L, TimeUnit.SECONDS).observeOn(o7.a_2.a()).subscribe(new AdReadyPollConsumer(disposable, this, lifecycleOwner, placement)));
            // Each call that has to wait adds its own ReloadRewardVideoObserver for its own poll.
            lifecycleOwner.getLifecycle().addObserver(new ReloadRewardVideoObserver(disposable));
        }
        // A new observer is added on every call that gets past the loading check and replaces
        // the observer of the previous call.
        if(this.resumeObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(this.resumeObserver);
        }
        this.resumeObserver = new LifecycleObserver() {
            @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
            public final void onResume() {
                // Hands the callback whether the shown ad's reward was earned, then resets the
                // shown, rewarded and completed state so one ad is reported only once.
                if(GameRewardVideoHelper.this.viewModel.isShown()) {
                    Boolean rewarded = Boolean.valueOf(GameRewardVideoHelper.this.viewModel.isRewarded());
                    callback.invoke(rewarded);
                    RewardVideoViewModel model = GameRewardVideoHelper.this.viewModel;
                    model.state.set(Boolean.FALSE, "shown");
                    model.setRewarded(false);
                    model.setCompleted(false);
                }
            }
        };
        // When it is added while the owner is resumed, the observer gets ON_RESUME at once, and it
        // acts only if the model still reports a shown ad.
        lifecycleOwner.getLifecycle().addObserver(this.resumeObserver);
    }
}
