/*
 * Shows the purchase card for the one selected item and carries out its three paths: redeem with
 * coins, go to the paywall, or request a reward video. onCreate takes the item from the view
 * model's selectedItemLive and dismisses the card if there is none. onBindingReady then runs
 * initContent, which first classifies the item with refreshPurchaseState and only then logs
 * analytics, fills prices and wires buttons, the presenter, observers and the native ad. Clicks
 * and callbacks go through RecommendCallback with a case number.
 */
package app.avatar8

import adutil.AdUtils
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.avatar.image.ViewModelAccessor
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.coin.ui.CoinPresenter
import app.core.AnalyticsState
import app.core.AppUtils
import app.databinding.PurchaseCardBinding
import app.issue.IssueBridge
import app.photo.ui.FragmentViewModelFactoryLambda
import app.rewardvideo.RewardVideoViewModel
import app.sticker.CoinPackType
import app.ui2.BaseBindingFragment
import app.clothes.ClothesItem
import app.ads.nativead.AdLoader
import storeowners.StoreOwnerProvider
import app.ui.util.ViewUtils

@Suppress("UNCHECKED_CAST")
public class RecommendPurchaseFragment : BaseBindingFragment<PurchaseCardBinding>() {
    /**
     * Its view-model store comes from OwnerFragmentProvider. Its creation extras and factory come
     * from the hosting activity, through ViewModelOwnerProvider cases 0 and 1.
     */
    public val viewModel: RecommendViewModel by this.createViewModelLazy(RecommendViewModel::class, OwnerFragmentProvider(this, 29) as () -> ViewModelStore, ViewModelOwnerProvider(this, 0) as () -> CreationExtras, ViewModelOwnerProvider(this, 1) as () -> ViewModelProvider.Factory)

    /**
     * The fragment itself (case 2) is wrapped in StoreOwnerProvider and resolved lazily with
     * LazyThreadSafetyMode.NONE; purchaseViewModel takes its store and extras from it.
     */
    private val purchaseOwner = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, StoreOwnerProvider(ViewModelOwnerProvider(this, 2), 9))
    public val purchaseViewModel: RewardVideoViewModel by this.createViewModelLazy(RewardVideoViewModel::class, ViewModelAccessor(purchaseOwner, 20) as () -> ViewModelStore, ViewModelAccessor(purchaseOwner, 21) as () -> CreationExtras, FragmentViewModelFactoryLambda(this, purchaseOwner, 16) as () -> ViewModelProvider.Factory)

    /**
     * Set only in onCreate, from selectedItemLive. A null live value keeps the earlier item, and a
     * card with no item at all dismisses itself.
     */
    public var selectedItem: ClothesItem? = null

    public val adLoader = AdLoader(5)

    public lateinit var rewardViewHelper: CoinPresenter

    /**
     * The default ad placement. refreshPurchaseState switches it for any pack type other than
     * REDEEM, so it must run before adLoader.loadAd.
     */
    public var placement: String = "App_AfterClothesSave_ItemPurchase_Native"

    override fun getLayoutResId(): Int = 2131558805

    /** Closes the card (the base dialog's dismiss, allowing state loss). */
    fun dismissFragment() = dismissDialog()

    fun onInitView(view: View?) {
    }

    /**
     * initContent uses the binding throughout, so it runs only once the binding is ready.
     */
    override fun onBindingReady() {
        onInitView(binding.root)
        initContent()
    }

    fun initContent() {
        this.refreshPurchaseState()

        // REDEEM logs item-alert events through AnalyticsState, split by discount. Every other
        // pack type logs the coin-insufficient event to IssueBridge, after the one-time group
        // fetch.
        if (viewModel.packTypeLive.value == CoinPackType.REDEEM) {
            AnalyticsState.logEvent("itempurchase_alert_show")
            if ((viewModel.discountLive.value as Boolean?) == true) {
                AnalyticsState.logEvent("discountpriceitem_purchasealert_show")
            } else {
                AnalyticsState.logEvent("originalpriceitem_purchasedalert_show")
            }
        } else {
            if (!AnalyticsState.analyticsInitialized && IssueBridge.enabled) {
                AnalyticsState.analyticsInitialized = true
                IssueBridge.getStringFromIssue("issue-84rt004m5", "testgroup", "defaultGroup")
            }
            IssueBridge.logValue("issue-84rt004m5", "coininsufficient_alert_show", null)
        }

        this.binding.toolbarState.countText.setText(  this.getString(2131887287, AdUtils.getRandomDimension()) )

        ViewUtils.setSafeClickListener(this.binding.toolbarState.redeemButton, RecommendCallback(this, 4))
        ViewUtils.setSafeClickListener(this.binding.toolbarState.vipButton, RecommendCallback(this, 5))

        // Only the category "clothes" gets the 124 dp preview. Any other category, or no item,
        // gets 100 dp.
        val isClothes = this.selectedItem?.category == "clothes"
        val layoutParams = this.binding.ivItem.layoutParams as FrameLayout.LayoutParams
        if (isClothes) {
            layoutParams.height = ScreenUtils.dp(124)
            layoutParams.width = ScreenUtils.dp(124)
        } else {
            layoutParams.height = ScreenUtils.dp(100)
            layoutParams.width = ScreenUtils.dp(100)
        }
        this.binding.ivItem.layoutParams = layoutParams

        val item = this.selectedItem
        if (item != null) {
            val price = CoinViewModel.getInstance().getPrice(item)
            var result: Boolean = false
            // Both prices are bound. For example, 25 coins give a message of 25 and a discount
            // price of 20, and 33 coins give 26 (26.4 truncated). discountLive goes to setLoading,
            // with null treated as false.
            this.binding.setMessage(price.coins.toString())
            this.binding.setDiscountPrice((price.coins * 0.8).toInt().toString())
            this.binding.setLoading((this.viewModel.discountLive.value as Boolean?) ?: result)
        }

        // The presenter receives callbacks 0, 1 and 2, which supply this fragment and fresh
        // TaskStateViewModel and RewardVideoViewModel delegates, and it starts observing right
        // away.
        this.rewardViewHelper = CoinPresenter(RecommendCallback(this, 0), RecommendCallback(this, 1), RecommendCallback(this, 2))
        this.rewardViewHelper.observeViewModel()

        this.purchaseViewModel.rewardCompleted.observe(this, StateObserver(this, 0))
        this.purchaseViewModel.rewardError.observe(this, StateObserver(this, 1))
        this.purchaseViewModel.rewardInfo.observe(this, StateObserver(this, 2))
        // Case 3 uses rewardViewHelper, which is lateinit, so this listener is wired only after
        // the presenter is assigned above.
        ViewUtils.setSafeClickListener(this.binding.toolbarState.videoButton, RecommendCallback(this, 3))
        // Loads the native ad with the placement as refreshPurchaseState left it.
        this.adLoader.loadAd(this, this.binding.adsContainer, this.placement)
    }

    /**
     * Classifies the selected item. It is VIP when price.isVip is set, otherwise REDEEM when the
     * effective cost fits the balance from getStarCount, and COINS_VIP when it does not. With the
     * discount on, a 50-coin item costs 40, so a balance of 40 gives REDEEM and 39 gives
     * COINS_VIP. With no item, packTypeLive and the binding stay unchanged, but the placement
     * still switches unless packTypeLive already holds REDEEM.
     */
    public fun refreshPurchaseState() {
        val item = this.selectedItem
        if (item != null) {
            val price = CoinViewModel.getInstance().getPrice(item)
            val coinCount = if ((this.viewModel.discountLive.value as Boolean?) == true) {
                (price.coins * 0.8).toInt()
            } else {
                price.coins
            }
            this.viewModel.packTypeLive.value = if (price.isVip) {
                CoinPackType.VIP
            } else {
                if (coinCount <= CoinViewModel.getInstance().getStarCount()) {
                    CoinPackType.REDEEM
                } else {
                    CoinPackType.COINS_VIP
                }
            }
            this.binding.resourceModel = this.viewModel.packTypeLive.value
        }
        if (this.viewModel.packTypeLive.value != CoinPackType.REDEEM) {
            this.placement = "App_AfterClothesSave_Insufficient_Native"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selection lives in the view model, so it is read on every creation. The cast throws
        // for a value that is not a ClothesItem.
        val item = this.viewModel.selectedItemLive.value as ClothesItem?
        if (item != null) {
            this.selectedItem = item
        }
        if (this.selectedItem == null) {
            this.dismissFragment()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button maps to case 6, which dismisses. Case 7, passed as the preview load
        // callback, hides the loading view once the image loader calls it.
        ViewUtils.setSafeClickListener(this.binding.close, RecommendCallback(this, 6))
        val item = this.selectedItem
        if (item != null) {
            OutfitPicker.loadItemImage(item, this.binding.ivItem, RecommendCallback(this, 7))
        }
    }

    /**
     * The fixed tag that identifies this card to the base dialog fragment.
     */
    public override fun getFragmentTag(): String {
        return "RecommendItemPurchase"
    }
}

/** The user's coin balance (the purchase store keeps it). */
private fun CoinViewModel.getStarCount() = app.coin.price.PurchaseStore.getStarCount()

/** The card's native ad, shown in its ad container for the placement. */
private fun AdLoader.loadAd(owner: androidx.lifecycle.LifecycleOwner, container: FrameLayout, placement: String) =
    loadNativeAd(owner, container, placement)

/** The item preview with the card's image callback (it returns a value the loader ignores). */
private fun OutfitPicker.loadItemImage(item: ClothesItem, view: android.widget.ImageView, callback: RecommendCallback) =
    loadItemImage(item, view) { callback() }

/**
 * The purchase row's views by pack type (CustomProgressBinding): the redeem text shows only for
 * REDEEM, the VIP text for VIP and COINS_VIP, the video offer only for COINS_VIP; its subtitle
 * shows the video's coin reward.
 */
private val app.databinding.ProfileBinding2.countText get() = subtitleText
/**
 * These aliases name the binding views that initContent wires: nameText to callback 4 (buy),
 * actionText to 5 (paywall) and detailLayout to 3 (reward video).
 */
private val app.databinding.ProfileBinding2.redeemButton get() = nameText
private val app.databinding.ProfileBinding2.vipButton get() = actionText
private val app.databinding.ProfileBinding2.videoButton get() = detailLayout
