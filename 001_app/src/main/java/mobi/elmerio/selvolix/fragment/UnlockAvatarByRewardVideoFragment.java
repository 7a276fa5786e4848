/*
 * Shows a bottom dialog that offers to unlock an avatar by watching a reward video. Tapping the
 * watch view shows the ad at once when the reward placement is ready. Otherwise it switches the
 * views to a loading state, requests a preload and ticks once a second into FragmentTickConsumer,
 * and showWatchVideoState switches the views back to the button state. Playing an ad pairs a
 * RewardVideoCallback and a RewardVideoResumeObserver over one shared flag, and the observer
 * reports true to resultCallback and dismisses on the first resume after the ad is rewarded or
 * closed.
 */
package mobi.elmerio.selvolix.fragment;

import ads.model.AdMeta;

import app.ads.AdManager;
import app.ads4.AdConfigProvider;
import app.issue.IssueBridge;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.ui2.BaseBottomDialog;

import callbacks.FragmentTickConsumer;

import mobi.elmerio.selvolix.R;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;


public final class UnlockAvatarByRewardVideoFragment extends BaseBottomDialog {
    public static final int INITIAL_VALUE;
    /**
     * The caller sets this before showing; it receives true once the reward flow finishes. If it
     * is left null, the resume observer only dismisses.
     */
    public Function1<? super Boolean, Unit> resultCallback;
    /**
     * Maps view ids to views found under getView(). It is cleared in onDestroyView so that a
     * recreated view hierarchy is never served views from the old one.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        INITIAL_VALUE = 0;
    }

    public UnlockAvatarByRewardVideoFragment() {
        super();
    }

    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for id, or else looks it up under the root view and caches it. It
     * returns null without caching when the fragment has no view yet or the id is absent, and the
     * callers here use the result directly, so they expect these views to exist.
     */
    public final View findCachedView(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View)viewCache.get(id);
        if(view == null) {
            View rootView = this.getView();
            if(rootView != null) {
                view = rootView.findViewById(id);
                if(view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Stops the spinner, hides the preparing text (8 is View.GONE) and shows the watch icon and
     * label (0 is View.VISIBLE), which reverses the loading state set in the watch action.
     */
    public final void showWatchVideoState() {
        CustomProgressView loadingView = (CustomProgressView)this.findCachedView(R.id.iv_loading);
        loadingView.stopLoading();
        AppCompatTextView preparingText = (AppCompatTextView)this.findCachedView(R.id.tv_preparing);
        preparingText.setVisibility(8);
        AppCompatImageView watchVideoIcon = (AppCompatImageView)this.findCachedView(R.id.iv_watch_video);
        watchVideoIcon.setVisibility(0);
        StretchTextView watchVideoText = (StretchTextView)this.findCachedView(R.id.tv_watch_video);
        watchVideoText.setVisibility(0);
    }

    public final void showRewardVideoAds() {
        // The ad listener and the resume observer share one flag object: the listener sets it when
        // the ad is rewarded or closed, and the observer acts on it at a resume.
        Ref.BooleanRef rewardState = new Ref.BooleanRef();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        AdManager.showRewardedVideo(viewLifecycleOwner, "App_UnlockAvatar_RewardedVideo", null, new RewardVideoCallback(rewardState));
        // The observer goes on the fragment's lifecycle, not the view's. When it is added while
        // the fragment is resumed, it receives ON_RESUME at once, and it does nothing then unless
        // the flag is already set.
        this.getLifecycle().addObserver(new RewardVideoResumeObserver(rewardState, this));
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatImageView closeButton = (AppCompatImageView)this.findCachedView(R.id.iv_close);
        final class DismissAction extends Lambda implements Function0 {
            public DismissAction() {
                super(0);
            }

            public final Object invoke() {
                UnlockAvatarByRewardVideoFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }

        // The close button dismisses with state loss allowed, so dismissing does not throw after
        // the activity has saved its state.
        app.ui.util.ViewUtils.bindClick(closeButton, new DismissAction());
        ConstraintLayout getForFreeView = (ConstraintLayout)this.findCachedView(R.id.view_get_for_free);
        final class WatchVideoAction extends Lambda implements Function0 {
            public WatchVideoAction() {
                super(0);
            }

            public final Object invoke() {
                // This is the same exposure guard as in RewardVideoCallback.onAdShown, and it is
                // followed by a chance event that is logged on every tap.
                if(!AdManager.videoUnlockExposureLogged && IssueBridge.enabled) {
                    AdManager.videoUnlockExposureLogged = true;
                    IssueBridge.INSTANCE.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1");
                }
                IssueBridge.INSTANCE.logValue("issue-84rt02f3m", "videounlock_rewardvideo_chance", null);
                AdMeta adConfig = AdConfigProvider.getRewardAdPlacement();
                boolean initialized = AdManager.isInitialized;
                // When the reward placement already has an ad, the ad is shown and this tap ends;
                // otherwise the code falls through to the loading state.
                if(AdManager.isAdReady(adConfig.getPlacement())) {
                    UnlockAvatarByRewardVideoFragment.this.showRewardVideoAds();
                    return Unit.INSTANCE;
                }
                UnlockAvatarByRewardVideoFragment owner = UnlockAvatarByRewardVideoFragment.this;
                ((CustomProgressView)owner.findCachedView(R.id.iv_loading)).startLoading();
                ((AppCompatTextView)owner.findCachedView(R.id.tv_preparing)).setVisibility(0);
                ((AppCompatImageView)owner.findCachedView(R.id.iv_watch_video)).setVisibility(8);
                ((StretchTextView)owner.findCachedView(R.id.tv_watch_video)).setVisibility(8);
                BaseBottomDialog fragment = UnlockAvatarByRewardVideoFragment.this;
                // A preload is requested only when the manager is initialized and not already
                // loading, so repeated taps do not stack load requests.
                if(AdManager.isInitialized && !AdManager.isLoading) {
                    AdManager.preloadRewarded();
                }
                // Ticks every second on the main thread into FragmentTickConsumer, and the
                // subscription is kept in the base dialog's disposables.
                fragment.disposables.add(io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FragmentTickConsumer(fragment, 3)));
                return Unit.INSTANCE;
            }
        }

        app.ui.util.ViewUtils.bindClick(getForFreeView, new WatchVideoAction());
    }

    @Override  // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, and it is combined with the translucent dialog
        // theme.
        this.setStyle(0, R.style.DialogThemeAlphaEightyPercent);
        // A non-cancelable dialog ignores outside touches and the default back handling, but the
        // dialog built in onCreateDialog overrides onBackPressed, so back still dismisses.
        this.setCancelable(false);
    }

    @Override  // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.requireActivity();
        return new Dialog(activity, this.getTheme()) {
            @Override
            public void onBackPressed() {
                UnlockAvatarByRewardVideoFragment.this.dismissAllowingStateLoss();
            }
        };
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container, this inflate overload attaches the layout and returns the
        // container; with a null container, it returns the inflated root.
        View view = inflater.inflate(R.layout.fragment_avatar_unlock_reward_video, container);
        return view;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }
}
