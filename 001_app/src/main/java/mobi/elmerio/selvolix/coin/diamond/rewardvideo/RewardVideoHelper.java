/*
 * Connects CoinViewModel's reward-video events to ad loading, showing and analytics for one
 * lifecycle owner. The constructor resolves the owner at once, while the reward state and view
 * model stay lazy values that are read through the getters. observeRewardVideo attaches the
 * observers. A chance event logs analytics for its id, then either shows a loaded ad or preloads
 * and launches RewardVideoLoader. A retry event is handed to RetryRewardVideoAction. Pause clears
 * the pending request, start preloads, and resume reports a shown video before resetting the
 * shared RewardVideoState. requestRewardVideo posts a request only when none is pending and the
 * last request is at least a second old.
 */
package mobi.elmerio.selvolix.coin.diamond.rewardvideo;

import adconfig.PlacementConfig;

import adcore.AdAnalytics;
import adcore.AdFlags;
import adcore.AdPreloader;
import adcore.RewardVideoState;

import admanager.AdLoader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import coins.CoinViewModel;
import coins.RewardVideoInfo;
import coins.RewardVideoLoader;

import core.LazyValue;
import core.Tuple;
import core.UnitValue;

import coroutines.CoroutineLauncher;

import functions.Producer;
import functions.UnaryFunction;

import java.util.Map;

import placement.AdPlacement;

import prefs.Preferences;

import runtime.LambdaBase;
import runtime.NullChecks;

import stats.CoinStats;

import tracking.EventLogger;
import tracking.RemoteConfig;

import ui.Event;
import ui.EventObserver;

public final class RewardVideoHelper {
    public final LifecycleOwner owner;
    public final LazyValue rewardVideoState;
    public final LazyValue coinViewModel;

    /**
     * Each producer is invoked exactly once here. The owner is resolved immediately, while the two
     * lazy holders are stored without being read.
     */
    public RewardVideoHelper(Producer<? extends LifecycleOwner> ownerProvider, Producer<? extends LazyValue<RewardVideoState>> stateProvider, Producer<? extends LazyValue<CoinViewModel>> viewModelProvider) {
        this.owner = ownerProvider.invoke();
        this.rewardVideoState = stateProvider.invoke();
        this.coinViewModel = viewModelProvider.invoke();
    }

    /**
     * Casts the lazy value's result, so a holder producing another type fails here with a
     * ClassCastException.
     */
    public final RewardVideoState getRewardState() {
        return (RewardVideoState) this.rewardVideoState.getValue();
    }

    public final CoinViewModel getCoinViewModel() {
        return (CoinViewModel) this.coinViewModel.getValue();
    }

    /**
     * The chance and retry LiveData observers are bound to owner, so they stop receiving once its
     * lifecycle is destroyed.
     */
    public final void observeRewardVideo() {
        final class ChanceObserver extends LambdaBase implements UnaryFunction {
            public ChanceObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                RewardVideoInfo info = (RewardVideoInfo) value;
                NullChecks.checkParameter(info, "it");
                RewardVideoHelper helper = RewardVideoHelper.this;
                String occasion = AdPreloader.getOccasion(info);
                AdPlacement placement = PlacementConfig.getRewardVideoPlacement();
                boolean adsInitialized = AdLoader.initialized;
                // Whether the reward placement is loaded, looked up by its name, is logged with
                // the occasion and decides the branch taken below.
                boolean loaded = AdLoader.isLoaded(placement.name);
                AdAnalytics.logChance(occasion, loaded);
                // Ids not listed fall to default and record only the generic chance logged above.
                switch (info.id) {
                    case "REWARD_VIDEO_ID_DIAMOND_CENTER":
                        CoinStats.logEvent("diacenter_ad_chance");
                        break;
                    case "REWARD_VIDEO_ID_GET_COINS_BACKGROUND":
                        CoinStats.logEvent("coininsuff_ad_chance");
                        break;
                    case "REWARD_VIDEO_ID_SHARE_STICKER_DEFAULT":
                        EventLogger.logEvent("ad_chance_sticker_lackcoin_rewardvideo");
                        CoinStats.logEvent("coininsuff_ad_chance");
                        // Until remote config is ready, only a default of false is stored for this
                        // Splash preference. Once it is ready, the remote enable_diy value
                        // (default false) is written instead.
                        if (!RemoteConfig.isReady) {
                            Preferences.putDefault("Splash", "LocalCachedInZalbeTecTestGroup", false);
                        } else {
                            Preferences.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup",
                                    RemoteConfig.getBoolean("issue-84rt01hkf", "enable_diy", false));
                        }
                        RemoteConfig.logEvent("issue-84rt01hkf", "rewardvideo_chance_sticker", null);
                        break;
                    case "REWARD_VIDEO_ID_PHOTO_POSE":
                        EventLogger.logEvent("ad_chance_photo_lackcoin_rewardvideo");
                        break;
                    case "REWARD_VIDEO_ID_GET_COINS_CREATE_AVATAR":
                        CoinStats.logEvent("coininsuff_ad_chance");
                        break;
                    case "REWARD_VIDEO_ID_SHARE_STICKER_GET_COINS":
                        CoinStats.logEvent("coininsuff_ad_chance");
                        if (!RemoteConfig.isReady) {
                            Preferences.putDefault("Splash", "LocalCachedInZalbeTecTestGroup", false);
                        } else {
                            Preferences.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup",
                                    RemoteConfig.getBoolean("issue-84rt01hkf", "enable_diy", false));
                        }
                        RemoteConfig.logEvent("issue-84rt01hkf", "rewardvideo_chance_sticker", null);
                        break;
                    default:
                        break;
                }
                // For example, a loaded placement shows the video straight away. An unloaded one
                // starts a preload, but only when ad flags are initialized and not removed. It
                // then launches RewardVideoLoader in the lifecycle's coroutine scope, which is
                // cancelled when that lifecycle is destroyed.
                if (loaded) {
                    helper.getCoinViewModel().showRewardVideo(info);
                } else {
                    if (AdFlags.initialized && !AdFlags.removed) {
                        AdPreloader.INSTANCE.preloadRewardVideo();
                    }
                    CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(helper.owner.getLifecycle()), null, 0, new RewardVideoLoader(helper, info, null), 3);
                }
                return UnitValue.INSTANCE;
            }
        }
        getCoinViewModel().chanceEvent.observe(this.owner, new EventObserver<>(new ChanceObserver()));
        final class RetryObserver extends LambdaBase implements UnaryFunction {
            public RetryObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                RewardVideoInfo info = (RewardVideoInfo) value;
                NullChecks.checkParameter(info, "it");
                // The retry is passed with the owner's lifecycle to a helper, and
                // RetryRewardVideoAction carries this helper and the info.
                com.google.gson.internal.i_2.f(RewardVideoHelper.this.owner.getLifecycle(),
                        new RetryRewardVideoAction(RewardVideoHelper.this, info));
                return UnitValue.INSTANCE;
            }
        }
        getCoinViewModel().retryEvent.observe(this.owner, new EventObserver<>(new RetryObserver()));
        this.owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                // Clearing the request on pause keeps a later requestRewardVideo from being
                // blocked by a request still marked pending.
                RewardVideoHelper.this.resetRewardResult();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onStart() {
                // The preload is skipped entirely before ad initialization or after ads are
                // removed.
                if (!AdFlags.initialized || AdFlags.removed) {
                    return;
                }
                AdPreloader.INSTANCE.preloadRewardVideo();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onResume() {
                RewardVideoHelper helper = RewardVideoHelper.this;
                // Reporting happens only when the state says a video was shown. A missing id
                // becomes "", which still sends Ad_Reward_Video_Shown but skips the per-id stats
                // and the shownEvent post.
                if (helper.getRewardState().isShown()) {
                    String str;
                    if (helper.getRewardState().hasId()) {
                        str = helper.getRewardState().getId();
                    } else {
                        str = "";
                    }
                    RewardVideoInfo info = new RewardVideoInfo(str);
                    String occasion = AdPreloader.getOccasion(info);
                    Map map = EventLogger.mapOf(new Tuple<>("occasion", occasion));
                    // Common parameters are added, and the event is sent, only when AdFlags has a
                    // context.
                    if (AdFlags.context != null) {
                        AdAnalytics.addCommonParams(map);
                    }
                    if (AdFlags.context != null) {
                        com.google.gson.internal.i_2.n("Ad_Reward_Video_Shown", map);
                    }
                    switch (str) {
                        case "REWARD_VIDEO_ID_DIAMOND_CENTER":
                            CoinStats.logEvent("diacenter_ad_show");
                            break;
                        case "REWARD_VIDEO_ID_GET_COINS_BACKGROUND":
                            CoinStats.logEvent("coininsuff_ad_show");
                            break;
                        case "REWARD_VIDEO_ID_SHARE_STICKER_DEFAULT":
                            CoinStats.logEvent("coininsuff_ad_show");
                            break;
                        case "REWARD_VIDEO_ID_GET_COINS_CREATE_AVATAR":
                            CoinStats.logEvent("coininsuff_ad_show");
                            break;
                        case "REWARD_VIDEO_ID_SHARE_STICKER_GET_COINS":
                            CoinStats.logEvent("coininsuff_ad_show");
                            break;
                        default:
                            break;
                    }
                    // An empty id posts nothing, so shownEvent observers never receive an info
                    // without an id.
                    if (str.length() > 0) {
                        helper.getCoinViewModel().shownEvent.m(new Event<>(info));
                    }
                }
                // The reset runs on every resume, shown or not, so shown, requested, rewarded and
                // id from one video cannot be reported again on a later resume.
                RewardVideoState state = helper.getRewardState();
                state.store.put(Boolean.FALSE, "shown");
                state.setRequested(false);
                state.setRewarded(false);
                state.setId("");
            }
        });
    }

    /**
     * Example: if requestState's first value is TRUE, nothing happens. If lastRequestTime was 500
     * ms ago, nothing happens either, and Math.abs also rejects a time up to a second in the
     * future. A null state with the last request 1500 ms ago posts the request.
     */
    public final void requestRewardVideo(RewardVideoInfo rewardVideoInfo) {
        NullChecks.checkParameter(rewardVideoInfo, "rewardVideoInfo");
        CoinViewModel viewModel = getCoinViewModel();
        Tuple state = viewModel.requestState.getValue();
        // Skip while a request is pending or within a second of the last one
        if ((state != null ? !((Boolean) state.first).booleanValue() : true)
                && !(Math.abs(System.currentTimeMillis() - viewModel.lastRequestTime) < 1000L)) {
            // The pending state is set before the event is posted, so a second call made during
            // the event's handling already sees TRUE and is skipped.
            viewModel.requestState.m(new Tuple<>(Boolean.TRUE, rewardVideoInfo));
            viewModel.requestEvent.m(new Event<>(rewardVideoInfo));
        }
    }

    public final void resetRewardResult() {
        // FALSE with no info marks no request pending, which lets the next requestRewardVideo pass
        // the pending check.
        getCoinViewModel().requestState.m(new Tuple<>(Boolean.FALSE, null));
    }

}
