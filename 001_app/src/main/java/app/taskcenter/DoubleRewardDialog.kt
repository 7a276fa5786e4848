/*
 * Shows a bottom dialog that offers to double a task reward by watching a rewarded video, with an
 * optional native ad beneath it. onCreate picks the UI delegate from A/B flags and reads taskKey
 * and source from the arguments. onCreateView and onViewCreated then let that delegate build and
 * bind the view, wire its close and double-coins buttons to DialogActionLambda, and show or hide
 * the native ad. The ad chance names and the coin amount are lazy values computed from source and
 * taskKey, so both must be set in onCreate before first use. On resume the shared
 * TaskStateViewModel drives the rest: it logs a shown video and, when isClicked is set, hands over
 * to ClaimDoubleDialog and closes this dialog.
 */
package app.taskcenter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.ads2.AdManager as Ads2Manager
import app.ads2.AdsSdk
import app.avatar.util.AbTestFlags
import app.avatar4.ScreenUtils
import app.coin.AdEventHandler
import app.coin.ClaimDoubleDialog
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.experiments.AnimationStyle
import app.experiments.AnimationType
import app.experiments.DoubleIconStyle
import app.experiments.ExperimentToggleTask
import app.issue.IssueBridge
import app.photo.ui.DialogBuilder
import app.photo.ui.FragmentViewModelFactoryLambda
import app.photo.ui.OwnerSupplierLambda
import app.photo.ui.ViewModelExtrasLambda
import app.photoeditor.background.FragmentOwnerProvider
import app.rewarddialog.CoinDialogBinder
import app.rewarddialog.CoinsView
import app.rewarddialog.DoubleCoinsAnimatedView
import app.rewarddialog.DoubleCoinsViewC
import app.utils.TextFilterUtils
import app.ads4.AdConfigProvider
import app.ui2.BaseBottomDialog

class DoubleRewardDialog : BaseBottomDialog() {
    /**
     * Both fields are read from the arguments in onCreate. A source of "taskCenter" selects the
     * task center chance names in DialogActionLambda, and any other value selects the coin center
     * ones.
     */
    var taskKey: String? = null
    var source: String = "taskCenter"
    /**
     * Set only after a native ad is shown into the delegate; destroyNativeAd checks it, so no
     * destroy is attempted when nothing was shown.
     */
    var nativeAdLoaded: Boolean = false
    /**
     * Assigned in onCreate, so onCreateView and later callbacks may use it, but nothing that runs
     * before onCreate may.
     */
    lateinit var uiDelegate: CoinsView
    var rewardRequested: Boolean = false

    private val ownerProvider = FragmentOwnerProvider(this, 4)
    private val ownerLazy = lazy(
        LazyThreadSafetyMode.NONE,
        OwnerSupplierLambda(ownerProvider, 11)
    )
    /**
     * The store and creation extras both come from ownerLazy, which resolves the owner through
     * ownerProvider only on first access.
     */
    val viewModel: TaskStateViewModel by createViewModelLazy(
        TaskStateViewModel::class,
        { ViewModelExtrasLambda(ownerLazy, 22)() as ViewModelStore },
        { ViewModelExtrasLambda(ownerLazy, 23)() as CreationExtras },
        FragmentViewModelFactoryLambda(this, ownerLazy as Lazy<ViewModelStoreOwner>, 8)
    )
    /**
     * Each lazy runs its DialogActionLambda kind once on first read and caches the result. Kind 5
     * gives the coin amount, 4 the rewarded video name, 1 the claim-success native name and 0 the
     * claim-double native name.
     */
    val coinAmount: Lazy<Any?> = lazy(DialogActionLambda(this, 5))
    val rewardedVideoChanceName: Lazy<Any?> =
        lazy(DialogActionLambda(this, 4))
    val claimSuccessNativeChanceName: Lazy<Any?> =
        lazy(DialogActionLambda(this, 1))
    val claimDoubleNativeChanceName: Lazy<Any?> =
        lazy(DialogActionLambda(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2131951937)

        // The first matching flag wins: either animation flag gives the animated view even when
        // the double icon style is also set, and CoinDialogBinder is used only when no flag
        // applies.
        uiDelegate = when {
            AbTestFlags.animationStyle == AnimationStyle.WITH_BUTTON_ANIMATION -> DoubleCoinsAnimatedView()
            AbTestFlags.animationType == AnimationType.GET_COINS_ANIMATION -> DoubleCoinsAnimatedView()
            AbTestFlags.doubleIconStyle != DoubleIconStyle.DEFAULT_NO_DOUBLE_ICON -> DoubleCoinsViewC()
            else -> CoinDialogBinder()
        }

        arguments?.let { bundle ->
            taskKey = bundle.getString("taskKey")
            // A missing fromKey keeps the default "taskCenter"; without arguments, both fields
            // keep their initial values.
            source = bundle.getString("fromKey") ?: "taskCenter"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogBuilder(this, requireActivity(), theme, 6)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return uiDelegate.createView(inflater, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After dismissal, the parent fragment receives the taskKey, which may be null, but only
        // if it implements ResultCallback.
        super.onDismiss(dialog)
        (parentFragment as? ResultCallback)?.onResult(taskKey)
    }

    override fun onResume() {
        super.onResume()

        // isPlayed and isClicked are read from the shared view model on each resume.
        if (viewModel.isPlayed) {
            val params = "occasion" to (rewardedVideoChanceName.value as String)
            val map = mapOf(params)
            if (AdManager.adConfig != null) {
                map.size
            }
            // The shown event is sent only when an ad config exists.
            if (AdManager.adConfig != null) {
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap(
                    "Ad_Reward_Video_Shown",
                    map
                )
            }
        }

        if (viewModel.isClicked) {
            val supportFragmentManager = requireActivity().supportFragmentManager
            val nativeDrataZaName = claimDoubleNativeChanceName.value as String
            // The amount can be 0 when the task isn't found; that value is still passed on as
            // coinKey.
            val coins = (coinAmount.value as Number).toInt()
            val bundle = Bundle()
            bundle.putInt("coinKey", coins)
            bundle.putString("drataZaName", nativeDrataZaName)
            bundle.putInt("dayKey", 0)
            val fragment: Fragment = ClaimDoubleDialog()
            fragment.arguments = bundle
            if (!fragment.isAdded) {
                // The claim dialog is added without a container under the tag "CoinDoubleDialog".
                // This dialog is then dismissed with state loss allowed, so dismissing doesn't
                // throw if state was already saved.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(fragment, "CoinDoubleDialog")
                transaction.commit()
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = resources.getString(2131886820)
        val lifecycle = this.lifecycle
        // The cached coin amount is bound together with the string resource. Of the listeners,
        // kind 2 closes the dialog and kind 3 starts the rewarded video flow.
        uiDelegate.bind(lifecycle, (coinAmount.value as Number).toInt(), text)
        uiDelegate.setCloseListener(DialogActionLambda(this, 2))
        uiDelegate.setDoubleCoinsListener(DialogActionLambda(this, 3))

        // The native ad path runs only when ads should be shown and the coin view model allows
        // buying with diamonds; otherwise the ad area is hidden.
        if (ScreenUtils.shouldShowAds() && CoinViewModel.instance.canBuyWithDiamonds()) {
            val config = AdConfigProvider.nativeAdPlacement
            val isLoaded = Ads2Manager.isAdReady(config.placement)
            AppUtils.reportDrataZa(claimSuccessNativeChanceName.value as String, isLoaded)
            if (!TextFilterUtils.functionLogged) {
                TextFilterUtils.functionLogged = true
                IssueBridge.getBooleanFromIssue(
                    "issue-84rt00244",
                    "enable_function",
                    false
                )
            }
            IssueBridge.logValue(
                "issue-84rt00244",
                "ad_chance_taskcenter_native",
                null
            )
            if (isLoaded) {
                nativeAdLoaded = true
                val adContainer = uiDelegate.showAds()
                AdManager.showAdInto(
                    this,
                    claimSuccessNativeChanceName.value as String,
                    adContainer,
                    0,
                    24
                )
            } else {
                // nativeAdLoaded stays false on this path, so a later destroyNativeAd skips the
                // destroy.
                uiDelegate.hideAds()
                AdManager.refreshNative()
            }
        } else {
            uiDelegate.hideAds()
        }

        // Runs only on the first view creation, so a restored view does not call spendCoins again.
        if (savedInstanceState == null) {
            // spendCoins gets the same cached amount that was bound to the view.
            CoinViewModel.instance.spendCoins((coinAmount.value as Number).toInt())
        }
        // Unlike spendCoins, this show toggle is queued on every view creation, restored ones
        // included.
        IssueBridge.runOrQueue(
            ExperimentToggleTask("app_double_rewardalert_show", 0)
        )
    }

    /**
     * Resolves the native placement's fallback ad unit through AdsSdk.config and destroys it.
     * Nothing happens when no native ad was loaded, the SDK config is null or no unit resolves.
     */
    fun destroyNativeAd() {
        if (nativeAdLoaded) {
            val chanceName = AdConfigProvider.nativeAdPlacement.placement
            val unitProvider = AdsSdk.config
            val resolvedConfig =
                if (unitProvider != null) unitProvider.resolveFallbackAdUnit(chanceName) else null
            if (resolvedConfig != null) {
                Ads2Manager.destroyAd(resolvedConfig)
            }
        }
    }

    fun showRewardedVideo() {
        // Reached both from the button and from the polling coroutine; the ad area is hidden and
        // the native ad released before the rewarded video is loaded.
        uiDelegate.hideAds()
        destroyNativeAd()
        AdManager.loadAd(
            this,
            rewardedVideoChanceName.value as String,
            null,
            AdEventHandler(this, 4),
        )
    }
}
