/*
 * Shows a bottom dialog that confirms a claimed reward, with an optional native ad. onCreate reads
 * the coin count, icon path and white-corner flag from the arguments, and onViewCreated fills the
 * card from them. Both the close icon and the claim button post to the view model's closeRequests.
 * Closing comes back through closeEvents and is handled by EventHandler. The native ad appears
 * only when diamonds can be bought, the screen allows native ads and an ad is ready. nativeAdShown
 * keeps that result so the ad can be released on teardown.
 */
package app.taskcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import app.adbanner.EventHandler
import app.avatar.image.ViewModelAccessor
import app.avatar4.Event
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.ads4.AdConfigProvider
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.databinding.CardGuideBinding
import app.di.BaseApplication
import app.selrodex.GlideRequestManager
import app.issue.IssueBridge
import app.photo.ui.OwnerSupplierLambda
import app.photoeditor.background.FragmentOwnerProvider
import app.ui.util.ViewUtils
import app.ui2.BaseBottomDialog
import app.utils.TextFilterUtils
import com.applovin.impl.S1_2
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.taskcenter.taskgift.TaskGiftFragmentOnViewCreated1
import app.taskcenter.ui.TaskGiftViewModel as BillingDataSource

class TaskGiftFragment : BaseBottomDialog() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardGuideBinding
    /**
     * Application-wide factory, handed to createViewModelLazy as its factory producer.
     */
    private val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            BaseApplication.getApplication()
        )
    /**
     * Resolved on the first .value read, which happens in onViewCreated when closeEvents is
     * observed.
     */
    private val viewModel: Lazy<BillingDataSource>

    init {
        // Both producers share one lazily resolved owner.
        val ownerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            OwnerSupplierLambda(FragmentOwnerProvider(this, 21), 29)
        )
        viewModel = createViewModelLazy(
            BillingDataSource::class,
            ViewModelAccessor(ownerLazy, 2),
            ViewModelAccessor(ownerLazy, 3),
            { viewModelFactory }
        )
    }

    /**
     * These defaults stay in place if onCreate finds no arguments: 0, null and false. getInt and
     * getBoolean also return those values for an absent key.
     */
    private var coinCount = 0
    private var iconPath: String? = null
    private var isWhiteCorner = false
    private var nativeAdShown = false

    /** Read when the dialog is destroyed, to release the native ad it showed. */
    fun isNativeAdShown() = nativeAdShown

    /** A parent fragment told when the claim dialog goes away. */
    interface GiftClaimListener {
        fun onGiftClaimed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(0, 2131951937)
        // The "?: 0" covers a null arguments bundle, not a missing key.
        coinCount = arguments?.getInt("COIN_COUNT") ?: 0
        iconPath = arguments?.getString("ICON_PATH")
        isWhiteCorner = arguments?.getBoolean("IS_WHITE_CORNER") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = CardGuideBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val icon = iconPath
        // The right icon and the subtitle branch on the same S1_2.w check of iconPath, and a null
        // path always takes the first branch.
        binding.rightIcon.setImageResource(
            if (icon == null || !S1_2.w(icon)) 2131231063 else 2131233190
        )
        // White-corner cards show cardView and load the picture into badgeIcon. Otherwise the
        // picture goes into closeIcon and cardView keeps its layout visibility.
        if (isWhiteCorner) {
            binding.cardView.setVisibility(View.VISIBLE)
            (Glide.with(binding.badgeIcon) as GlideRequestManager)
                .loadString(iconPath).into(binding.badgeIcon)
        } else {
            (Glide.with(binding.closeIcon) as GlideRequestManager)
                .loadString(iconPath).into(binding.closeIcon)
        }

        val path = iconPath
        // For example, a null path with coinCount 50 formats the first string with 50; a path that
        // passes the check uses the second string, which takes no count.
        val subtitle = if (path == null || !S1_2.w(path)) {
            getString(2131886262, coinCount)
        } else {
            getString(2131886792)
        }
        binding.subtitleView.setText(subtitle)
        // Both controls post the same close request, so the dialog treats them alike.
        ViewUtils.setThrottledClickListener(binding.close) {
            viewModel.value.closeRequests.l(Event(Unit))
        }
        ViewUtils.setThrottledClickListener(binding.button) {
            viewModel.value.closeRequests.l(Event(Unit))
        }
        // Bound to viewLifecycleOwner, so the subscription ends with the view rather than the
        // fragment.
        viewModel.value.closeEvents.observe(
            viewLifecycleOwner,
            EventObserver(EventHandler(this, 26))
        )

        // Both conditions must hold before readiness is even checked; otherwise the layout
        // collapses the ad frame.
        val canShowNative = CoinViewModel.getInstance().canBuyWithDiamonds() && ScreenUtils.canShowNativeAd()
        if (canShowNative) {
            val placement = AdConfigProvider.nativeAdPlacement.placement
            val enabled = AdManager.enabled
            val adReady = AdManager.isAdReady(placement)
            // Readiness is reported under the claim-success placement name before it decides the
            // layout.
            AppUtils.reportDrataZa("App_TaskCenter_ClaimSuccess_Native", adReady)
            if (!TextFilterUtils.functionLogged) {
                TextFilterUtils.functionLogged = true
                IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
            }
            IssueBridge.logValue("issue-84rt00244", "ad_chance_taskcenter_native", null)
            // With no ad, the guideline sits at 64% and the frame is gone, and a new native ad is
            // requested for later. With an ad, the guideline moves to 50% to make room for it.
            if (!adReady) {
                binding.guideline.setGuidelinePercent(0.64f)
                binding.frame.setVisibility(View.GONE)
                AdManager.refreshNative()
            } else {
                binding.guideline.setGuidelinePercent(0.5f)
                binding.frame.setVisibility(View.VISIBLE)
                // Set before showAdInto, so the value read at destroy reflects that an ad was
                // placed in the frame.
                nativeAdShown = true
                AdManager.showAdInto(this, "App_TaskCenter_ClaimSuccess_Native", binding.frame)
            }
        } else {
            binding.guideline.setGuidelinePercent(0.64f)
            binding.frame.setVisibility(View.GONE)
        }
        // Attached to the fragment's lifecycle, not the view's, and added again on each
        // onViewCreated.
        lifecycle.addObserver(TaskGiftFragmentOnViewCreated1(this))
    }
}

// The close icon and the claim button of the card (closeIcon holds the gift's picture).
private val CardGuideBinding.close get() = iconView
private val CardGuideBinding.button get() = titleView

// LiveData.setValue under its shrunk name.
private fun <T> androidx.lifecycle.MutableLiveData<T>.l(value: T) { this.value = value }

// The view model's store and creation extras come from ViewModelAccessor (kinds 2 and 3).
@Suppress("UNCHECKED_CAST")
private fun <VM : androidx.lifecycle.ViewModel> androidx.fragment.app.Fragment.createViewModelLazy(
    viewModelClass: kotlin.reflect.KClass<VM>,
    storeProducer: ViewModelAccessor,
    extrasProducer: ViewModelAccessor,
    factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = createViewModelLazy(
    viewModelClass,
    storeProducer as () -> androidx.lifecycle.ViewModelStore,
    extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras,
    factoryProducer
)
