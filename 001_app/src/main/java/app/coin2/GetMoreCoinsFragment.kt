/*
 * A bottom dialog shown when the coin balance falls short of a required amount. onCreate reads
 * that amount and an origin from the arguments. onViewCreated then wires the title observers, the
 * shared view model, the offer buttons, the subscription price and a native ad, in that order. The
 * coin balance and the combined subscription state are both observed, and the dialog closes when
 * either one makes the popup unneeded. A shared dismissing flag keeps it from being dismissed
 * twice. Purchases go through the store, through diamond-to-coin exchanges or through a reward
 * video.
 */
package app.coin2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mobi.elmerio.selvolix.R
import app.avatar.util.AbTestFlags
import app.avatar4.Event
import app.avatar4.EventObserver
import app.ui2.BaseBottomDialog
import app.billing.SkuList
import app.core.ShopUtils
import app.databinding.CoinsPopBaseBinding
import adutil.AdUtils
import app.rewardvideo.RewardVideoFragmentHolder
import app.rewardvideo.RewardVideoInfo
import app.ui.getTierFrame
import app.ads.nativead.AdLoader
import app.view.setOnClick
import app.coin.price.CoinViewModel
import com.android.billingclient.api.ProductDetails

class GetMoreCoinsFragment : BaseBottomDialog() {

    lateinit var binding: CoinsPopBaseBinding

    private val viewModel: SharedViewModel by activityViewModels()

    /**
     * Built at field initialisation with this fragment. It is later given the required coins and
     * the loading callback in initButtons.
     */
    val rewardAdHelper = RewardVideoFragmentHolder(this)

    private val nativeAdLoader = AdLoader(5)

    /**
     * Chooses between two reward video ids and two native ad ids. Any value other than
     * "CreateAvatar" selects the background ids.
     */
    private var origin: String = "CreateAvatar"

    /**
     * Required coin count from the arguments. With the default 0, the first balance of 0 or more
     * dismisses the dialog.
     */
    var coins = 0

    /**
     * Set before either observer dismisses, so the balance and subscription observers never both
     * call dismissAllowingStateLoss.
     */
    var dismissing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogText)

        // Without arguments, both fields keep their defaults.
        arguments?.apply {
            coins = getInt(KEY_COIN, 0)
            origin = getString(KEY_ORIGIN, "CreateAvatar")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoinsPopBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClick {
            dismissAllowingStateLoss()
        }

        // setupViewModel must run after the view exists, because a pending item it re-delivers
        // opens a purchase that needs this fragment attached.
        initTitle()
        setupViewModel()
        initButtons()
        initSubscribeDiamond()
        initAdLoader()

        AbTestFlags.record("coininsuff_alert_show")
    }

    private fun initTitle() {
        // For example, with coins 60 and a balance of 45, the text asks for 15 more. Reaching 60
        // or more closes the dialog instead.
        CoinViewModel.getInstance().coinsLive.observe(this) { current ->
            if (current < coins) {
                val remainStr = getString(R.string.beforeWatch, coins - current)
                binding.coinsPopCoinBox.spendText.text = remainStr
            } else if (!dismissing) {
                dismissing = true
                dismissAllowingStateLoss()
            }
        }
        CoinViewModel.getInstance().getCombinedLive().observe(this) { subscribed ->
            if (subscribed && !dismissing) {
                dismissing = true
                dismissAllowingStateLoss()
            }
        }
        // The observer is added while the fragment lifecycle is already created, so its onCreate
        // runs at once as a catch-up event. onResume then runs on every resume. Both only refresh
        // the text and never dismiss.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                var all = CoinViewModel.getInstance().coinsLive.value ?: 0
                if (all < coins) {
                    val remainStr = getString(R.string.beforeWatch, coins - all)
                    binding.coinsPopCoinBox.spendText.text = remainStr
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                var all = CoinViewModel.getInstance().coinsLive.value ?: 0
                if (all < coins) {
                    val remainStr = getString(R.string.beforeWatch, coins - all)
                    binding.coinsPopCoinBox.spendText.text = remainStr
                }
                super.onResume(owner)
            }

        })
    }

    private fun setupViewModel() {
        // Each diamond item posted to the shared view model starts a store purchase.
        viewModel.diamondItemEvent.observe(this, EventObserver {
            clickBuyBtn(it)
        })
        // Re-deliver an item left pending in the shared view model
        viewModel.pendingDiamondItem?.let {
            viewModel.pendingDiamondItem = null
            viewModel.diamondItemEvent.value = Event(it)
        }
    }

    private fun initButtons() {
        // Passes the required coins, and watchAd as the callback for the video's loading state.
        rewardAdHelper.observeReward(coins, ::watchAd)
        val rewardId = if (origin == "CreateAvatar") "REWARD_VIDEO_ID_GET_COINS_CREATE_AVATAR" else
            "REWARD_VIDEO_ID_GET_COINS_BACKGROUND"
        val wcInfo = RewardVideoInfo(rewardId)
        val wcItem = AdUtils.createCoinsItem(wcInfo)
        binding.videoPopItem.rewardIcon.setImageResource(getTierFrame(wcItem))
        // The count shown is a fresh random value each time the view is created, not tied to
        // wcInfo.
        binding.videoPopItem.rewardCountText.text = "${AdUtils.getRandomDimension()}"
        binding.videoPopItem.root.setOnClick {
            rewardAdHelper.startWithInfo(wcInfo)
        }

        // The two exchange offers use TIER_1 and TIER_2 through shopClickHandler.
        with(binding.diamondPopItemA) {
            iconView.setImageResource(R.drawable.ic_diamond_40)
            subtitleText.text = getString(R.string.on_discount)
            titleText.text = getString(R.string.sixty_coins)
            root.setOnClick {
                shopClickHandler(DIAMOND_1)
            }
        }

        with(binding.diamondPopItemB) {
            iconView.setImageResource(R.drawable.ic_diamond_41)
            subtitleText.text = getString(R.string.original_price)
            titleText.text = getString(R.string.sixty_x2_coins)
            root.setOnClick {
                shopClickHandler(DIAMOND_2)
            }
        }
    }

    /** A diamond plan handed over through the shared view model: bought through the store. */
    fun clickBuyBtn(item: torlelia.TorleLiaItem) {
        // A new flow is made per click and attached to the activity and this dialog before the sku
        // is launched.
        val flow = app.purchase.PurchaseFlow("Popup")
        flow.attach(requireActivity(), this, 0)
        flow.launchPurchase(item.sku)
    }

    /** Exchanges diamonds for the tier's coins; the confirmation opens when the balance covers it. */
    fun shopClickHandler(tier: app.exchange.Tier) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val helper = app.avatar.AvatarHelper(requireActivity() as androidx.appcompat.app.AppCompatActivity)
        helper.attach()
        helper.purchase(app.exchange.PermissionResult(tier))
    }

    /** The reward video's loading state: the watch-video button shows a spinner while it loads. */
    private fun watchAd(loading: Boolean) {
        CoinAnimationAction(this, 0).invoke(loading)
    }

    private fun initSubscribeDiamond() {
        // If the billing map has no live entry for this sku, nothing is observed and the item
        // keeps the title from initButtons.
        val sku = SkuList.subscriptionSku()
        ShopUtils.billingDataSource.productDetailsLiveMap[sku]?.observe(this) { details ->
            GetMoreDiamondsFragment.formatPrice(details as ProductDetails)?.let { binding.diamondPopItemB.titleText.text = it }
        }
    }

    private fun initAdLoader() {
        // Picks the native ad id by origin, in the same way as the reward video id.
        val nativeAdId = if (origin == "CreateAvatar") "App_ShoppingCart_Insufficient_Native" else
            "App_Background_Insufficient_Native"
        nativeAdLoader.loadNativeAd(this, binding.container, nativeAdId)
    }

}

// The popup's parts under the names this dialog uses: the coin box's remaining-coins text is the
// popup title, and the watch-video item shows the reward icon and count and swaps its content for
// the loading part while the video loads.
private val CoinsPopBaseBinding.coinsPopCoinBox get() = this
private val CoinsPopBaseBinding.spendText get() = titleText
internal val CoinsPopBaseBinding.watchVideoLayout get() = videoPopItem
private val app.databinding.BottomPanelBaseBinding.rewardIcon get() = iconPrimary
private val app.databinding.BottomPanelBaseBinding.rewardCountText get() = labelText
internal val app.databinding.BottomPanelBaseBinding.watchVideoContent get() = leftLayout
internal val app.databinding.BottomPanelBaseBinding.loadingLayout get() = rightLayout
internal val app.databinding.BottomPanelBaseBinding.loadingIcon get() = iconSecondary
// The subscription item shows the subscription's price in its title.
internal val CoinsPopBaseBinding.vipLayout get() = diamondPopItemB
internal val app.databinding.StretchTextBindingBase.priceText get() = titleText

// The two diamond-to-coin offers of the popup.
private val DIAMOND_1 = app.exchange.Tier.TIER_1
private val DIAMOND_2 = app.exchange.Tier.TIER_2

private const val KEY_COIN = "coin_key"

/**
 * Internal because GetMoreDiamondsFragment reads its origin with the same key.
 */
internal const val KEY_ORIGIN = "origin_key"
