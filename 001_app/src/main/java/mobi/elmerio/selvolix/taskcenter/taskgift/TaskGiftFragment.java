/*
 * Shows a dialog for a task-center reward, either a coin amount or a gift, with an optional native
 * ad under it. The choice between coin and gift depends on the icon path and on what b_2.g returns
 * for it. Arguments read in onCreate drive the layout that onViewCreated builds, and onViewCreated
 * relies on the binding that onCreateView stores first. Claim events come from a view model that
 * is resolved lazily through the provider classes. A fragment-lifecycle observer releases any
 * shown ad when the fragment is destroyed and tells a listening parent once about the claim.
 */
package mobi.elmerio.selvolix.taskcenter.taskgift;

import adconfig.AdPlacement;

import admanager.AdManager;
import admanager.PlacementCache;

import ads.DrataZaLogger;
import ads.NativeAdHelper;

import analytics.EventLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.concurrent.futures.b_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import base.AppHolder;
import base.BaseDialogFragment;

import com.bumptech.glide.j_2;
import com.google.gson.internal.i_2;

import common.AdGate;
import common.EventObserver;

import core.LazyMode;
import core.LazyValue;

import app.databinding.CardGuideBinding;

import mobi.elmerio.selvolix.R;

import flags.FunctionFlagState;

import functions.NoArgFunction;

import gift.ClaimClickListener;
import gift.ClaimEventHandler;
import gift.CloseClickListener;
import gift.TaskGiftViewModel;

import image.ImageLoader;

import java.util.LinkedHashMap;

import placements.TaskCenterPlacements;

import runtime.ClassRefs;
import runtime.LambdaBase;
import runtime.NullChecks;

import user.UserManager;

import util.LazyFactory;

/**
 * Reads the optional arguments COIN_COUNT, ICON_PATH, IS_WHITE_CORNER and IS_CLAIMED, which fall
 * back to 0, null, false and not-claimed when absent.
 */
public final class TaskGiftFragment extends BaseDialogFragment {
    public static final int DEFAULT_INT = 0;
    public int coinCount;
    public String iconPath;
    public boolean isWhiteCorner;
    /**
     * Set only when an ad is placed in the frame; the destroy observer releases the placement only
     * when this is true.
     */
    public boolean nativeAdShown;
    public LinkedHashMap viewCache;

    /**
     * Set by onCreateView; each use in onViewCreated checks it and throws an
     * uninitialized-property error while it is still null.
     */
    public CardGuideBinding binding;
    /**
     * Obtained for AppHolder.application in the constructor and handed to the view model lazy
     * through FactoryProvider.
     */
    public final ViewModelProvider.AndroidViewModelFactory viewModelFactory;
    public final ViewModelLazy viewModel;

    /**
     * Implemented by a parent fragment that wants to hear about the claim; the destroy observer
     * calls it when the arguments do not yet record IS_CLAIMED.
     */
    public interface GiftClaimListener  {
        void onGiftClaimed();
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    public TaskGiftFragment() {
        super();
        viewCache = new LinkedHashMap();
        viewModelFactory = ViewModelProvider.AndroidViewModelFactory.Companion.a(AppHolder.application);
        // Supplies the application-scoped factory to the view model lazy
        final class FactoryProvider extends LambdaBase implements NoArgFunction {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TaskGiftFragment.this.viewModelFactory;
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store provider and the extras provider share this one lazy instance, so both see the
        // same owner, which is this fragment.
        LazyValue ownerLazy = LazyFactory.create(LazyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.b(
                this,
                ClassRefs.of(TaskGiftViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                factoryProvider);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, R.style.DialogThemeAlphaEightyPercent);
        Bundle arguments = this.getArguments();
        // Each key is read after its own null check of getArguments. With no arguments, the coin
        // count stays 0, the path stays null and the corner flag stays false.
        this.coinCount = arguments != null ? arguments.getInt("COIN_COUNT") : 0;
        arguments = this.getArguments();
        this.iconPath = arguments != null ? arguments.getString("ICON_PATH") : null;
        arguments = this.getArguments();
        this.isWhiteCorner = arguments != null ? arguments.getBoolean("IS_WHITE_CORNER") : false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        int staticMarker = CardGuideBinding.STATIC_MARKER;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflates fragment_task_gift. The result must be stored before onViewCreated runs,
        // because every later view lookup goes through binding.
        CardGuideBinding inflated = (CardGuideBinding) ViewDataBinding.i(inflater, R.layout.fragment_task_gift,
                null, false, null);
        NullChecks.checkExpressionNotNull(inflated, "inflate(inflater)");
        this.binding = inflated;
        return inflated.e;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the base class has torn down the view.
        this.clearViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CardGuideBinding currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        AppCompatImageView background = currentBinding.iconView;
        String path = iconPath;
        // A null path makes the test true and shows claim_coin_bg. A non-null path shows
        // task_gift_claim_bg only when b_2.g returns true for it.
        background.setImageResource((path != null ? !b_2.g(path) : true) ? R.drawable.claim_coin_bg
                : R.drawable.task_gift_claim_bg);
        // The white-corner variant makes cardView visible and loads the icon into badgeIcon.
        // Otherwise the icon goes to rightIcon and cardView keeps the visibility set in the
        // layout.
        if (isWhiteCorner) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            currentBinding.cardView.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            j_2 request = ImageLoader.with(currentBinding.badgeIcon).p(iconPath);
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            request.J(currentBinding.badgeIcon);

        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            j_2 request = ImageLoader.with(currentBinding.rightIcon).p(iconPath);
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            request.J(currentBinding.rightIcon);

        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        TextView title = currentBinding.subtitleView;
        path = iconPath;
        // Uses the same test as the background, so the text matches the image. For example, a
        // coinCount of 50 is formatted into claim_coin_title, while a path accepted by b_2.g
        // selects the fixed gift title with no count.
        title.setText((path != null ? !b_2.g(path) : true)
                ? this.getString(R.string.claim_coin_title, Integer.valueOf(this.coinCount))
                : this.getString(R.string.task_gift_claim_gift_title));

        currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        AppCompatImageView closeView = currentBinding.closeIcon;
        NullChecks.checkExpressionNotNull(closeView, "binding.closeIcon");
        // Close and claim taps are wired through i_2.u using listener objects that hold this
        // fragment.
        i_2.u(closeView, new CloseClickListener(this));
        currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        AppCompatTextView buttonView = currentBinding.titleView;
        NullChecks.checkExpressionNotNull(buttonView, "binding.titleView");
        // The claim event is observed with the view lifecycle owner, so the handler is tied to the
        // view rather than to the fragment; getValue here fetches the view model or creates it on
        // first use.
        i_2.u(buttonView, new ClaimClickListener(this));
        ((TaskGiftViewModel) viewModel.getValue()).claimEvent.f(this.getViewLifecycleOwner(),
                new EventObserver<>(new ClaimEventHandler(this)));

        // Ads need both the user check and the gate to pass. If either fails, the frame is hidden
        // (8 is GONE) and the guideline sits at 0.64, the same layout used when no ad is ready.
        if (!(UserManager.getInstance().canShowAds() && AdGate.isOpen())) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            currentBinding.guideline.setGuidelinePercent(0.64F);
            currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            currentBinding.frame.setVisibility(8);
        } else {
            // Readiness is checked before any logging, so the chance event records whether an ad
            // was ready at this moment.
            AdPlacement placement = TaskCenterPlacements.nativePlacement();
            boolean adManagerInitialized = AdManager.initialized;
            boolean adReady = AdManager.isReady(placement.name);
            DrataZaLogger.logChance("App_TaskCenter_ClaimSuccess_Native", adReady);
            // FunctionFlagState.reported is static, so this flag is sent once per process however
            // many dialogs open, while the chance event below is logged on every open.
            if (!FunctionFlagState.reported) {
                FunctionFlagState.reported = true;
                EventLogger.setFlag("issue-84rt00244", "enable_function", false);
            }

            EventLogger.logEvent("issue-84rt00244", "ad_chance_taskcenter_native", null);

            // Without a ready ad, the layout matches the no-ads case and skipNativeAd is called.
            // With one, the guideline moves to 0.5, the frame is shown (0 is VISIBLE) and the ad
            // is placed in it.
            if (!adReady) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                currentBinding.guideline.setGuidelinePercent(0.64F);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                currentBinding.frame.setVisibility(8);
                NativeAdHelper.skipNativeAd();
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                currentBinding.guideline.setGuidelinePercent(0.5F);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                currentBinding.frame.setVisibility(0);
                // Set before showNativeAd is called; the destroy observer checks it to decide
                // whether to release the placement.
                nativeAdShown = true;
                currentBinding = this.binding;
                if (currentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                NativeAdHelper.showNativeAd(this, "App_TaskCenter_ClaimSuccess_Native", currentBinding.frame, 0, 24);
            }
        }

        // On destroy: release the shown native ad and notify the parent once about the claim
        this.getLifecycle().a(new LifecycleObserver() {
            // Registered on the fragment lifecycle rather than the view's, so it runs when the
            // fragment itself is destroyed. Because onViewCreated adds it, a fragment whose view
            // was never created never reports.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onFragmentDestroy() {
                if (TaskGiftFragment.this.nativeAdShown) {
                    boolean adManagerInitialized = AdManager.initialized;
                    String placementName = TaskCenterPlacements.nativePlacement().name;
                    NullChecks.checkParameterNotNull(placementName, "placementName");
                    // The placement is looked up again by name, and nothing is released when
                    // PlacementCache has no entry for it.
                    AdPlacement placement = PlacementCache.find(placementName);
                    if (placement != null) {
                        AdManager.release(placement);
                    }
                }

                Fragment fragment = TaskGiftFragment.this;
                Bundle arguments = fragment.getArguments();
                boolean notClaimed;
                if (arguments != null) {
                    // XOR with true negates the stored flag. A missing key reads as false, so the
                    // first destroy counts as not claimed.
                    notClaimed = arguments.getBoolean("IS_CLAIMED") ^ true;
                } else {
                    notClaimed = true;
                }

                if (notClaimed) {
                    arguments = fragment.getArguments();
                    if (arguments != null) {
                        // Writing the flag into the arguments bundle, which Android saves with the
                        // fragment, stops a recreated instance from notifying the parent again.
                        // With no arguments nothing is stored, so every destroy notifies.
                        arguments.putBoolean("IS_CLAIMED", true);
                    }

                    // Only a parent fragment that implements GiftClaimListener is told; a hosting
                    // activity or any other parent gets no call. This runs on destroy whether or
                    // not the claim button was pressed.
                    Fragment parentFragment = fragment.getParentFragment();
                    if (parentFragment != null) {
                        if (parentFragment instanceof GiftClaimListener) {
                            ((GiftClaimListener) parentFragment).onGiftClaimed();
                        }
                    }
                }

            }
        });

    }
}
