/*
 * A bottom dialog shown when the diamond balance falls short of a required amount. The amount and
 * origin come from the arguments in onCreate. onViewCreated hands title updates to
 * FragmentObserver instances: type 0 for the balance, 1 for the subscription state and 2 for the
 * price. Click handling goes to DialogAction. One PurchaseFlow is attached in initButtons before
 * any item click can launch a purchase. Two diamond plans are chosen from the shortfall at view
 * creation. formatPrice turns a subscription's ProductDetails into a display price and is shared
 * with GetMoreCoinsFragment and FragmentObserver.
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
import app.utils.TextFilterUtils.logEvent
import app.avatar4.Event
import app.avatar4.EventObserver
import app.ui2.BaseBottomDialog
import app.billing.SkuList
import app.core.ShopUtils
import app.databinding.ImageTextBindingBase
import app.databinding.TabPanelBinding
import app.shop.dimension
import app.shop.icon
import app.shop.name
import app.shop.pair
import app.ads.nativead.AdLoader
import torlelia.TorleLiaItem
import app.purchase.PurchaseFlow
import app.view.setOnClick
import app.coin.price.CoinViewModel as Wallet
import com.android.billingclient.api.ProductDetails
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency

class GetMoreDiamondsFragment : BaseBottomDialog() {

    lateinit var binding: TabPanelBinding

    private val viewModel: SharedViewModel by activityViewModels()

    // 进行支付时的私有对象
    private val purchaseFlow = PurchaseFlow("Popup")

    /** The plan purchases of this popup, under the name its plan clicks use. */
    val popupLogger: PurchaseFlow get() = purchaseFlow

    private val nativeAdLoader = AdLoader(5)

    /**
     * Read by FragmentObserver type 0 to compute the shortfall shown in the title.
     */
    var diamonds = 0

    /**
     * Shared with FragmentObserver, whose balance and subscription branches both set it before
     * dismissing.
     */
    var dismissing = false

    private var origin: String = "CreateAvatar"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogText)

        arguments?.apply {
            diamonds = getInt(KEY_DIAMOND, 0)
            origin = getString(KEY_ORIGIN, "CreateAvatar")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DialogAction with type 1 dismisses the dialog.
        binding.close.setOnClick(DialogAction(this, 1))

        initTitle()
        setupViewModel()
        initButtons()
        initSubscribeCoin()
        initAdLoader()

        logEvent("diainsuff_alert_show")
    }

    private fun initTitle() {
        Wallet.getInstance().diamondsLive().observe(this, FragmentObserver(this, 0))
        Wallet.getInstance().subscribedLive().observe(this, FragmentObserver(this, 1))
        // Added during onViewCreated, so onCreate fires at once and fills the title before the
        // first balance emission. onResume refreshes it after returning from elsewhere.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val balance = Wallet.getInstance().currentDiamonds()
                if (balance < diamonds) {
                    binding.titleView.text = getString(R.string.more_diamonds, diamonds - balance)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                val balance = Wallet.getInstance().currentDiamonds()
                if (balance < diamonds) {
                    binding.titleView.text = getString(R.string.more_diamonds, diamonds - balance)
                }
                super.onResume(owner)
            }
        })
    }

    private fun setupViewModel() {
        viewModel.coinItemEvent.observe(this, EventObserver {
            clickBuyBtn(it)
        })
        // Re-deliver an item left pending in the shared view model
        viewModel.pendingCoinItem?.let {
            viewModel.pendingCoinItem = null
            viewModel.coinItemEvent.value = Event(it)
        }
    }

    private fun initButtons() {
        // The shortfall is taken once, at view creation. For example, with diamonds 50 and a
        // balance of 30, pair receives 20, and the two items do not change if the balance moves
        // later.
        val diamondPrice = diamonds - Wallet.getInstance().currentDiamonds()
        val params = pair(diamondPrice)
        val left = params.first
        val right = params.second

        // Must precede bindDiamondItem, because its click handlers call
        // purchaseFlow.launchPurchase.
        purchaseFlow.attach(requireActivity(), this, diamonds)
        bindDiamondItem(binding.diamondItem0, this, left)
        bindDiamondItem(binding.diamondItem1, this, right)

        with(binding.diamondPopItemB) {
            iconView.setImageResource(R.drawable.ic_diamond_0)
            subtitleText.text = getString(R.string.original_price)
            titleText.text = getString(R.string.sixty_x2_coins)
            // DialogAction with type 0 opens the subscription page instead of a store purchase.
            root.setOnClick(DialogAction(this@GetMoreDiamondsFragment, 0))
        }
    }

    private fun initSubscribeCoin() {
        val sku = SkuList.subscriptionSku()
        // Type 2 falls into FragmentObserver's price branch. It is only registered when the map
        // holds an entry for the sku.
        ShopUtils.billingDataSource.productDetailsLiveMap[sku]?.observe(this, FragmentObserver(this, 2))
    }

    private fun initAdLoader() {
        val nativeAdId = if (origin == "CreateAvatar") "App_ShoppingCart_Insufficient_Native" else
            "App_Background_Insufficient_Native"
        nativeAdLoader.loadNativeAd(this, binding.adsContainer, nativeAdId)
    }

    /**
     * The subtitle is made visible once product details for the item's sku are emitted. Without a
     * map entry, it keeps the visibility set by the layout.
     */
    fun bindDiamondItem(uiItem: ImageTextBindingBase, owner: LifecycleOwner, diamond: TorleLiaItem) {
        uiItem.iconView.setImageResource(diamond.icon())
        uiItem.subtitleText.text = "${diamond.dimension}"
        uiItem.titleText.text = diamond.name()
        uiItem.root.setOnClick { purchase(diamond) }
        ShopUtils.billingDataSource.productDetailsLiveMap[diamond.sku]?.observe(owner) { _ ->
            uiItem.subtitleText.visibility = View.VISIBLE
        }
    }

    /** A coin tier left pending for lack of diamonds: exchanged once asked again. */
    fun clickBuyBtn(item: app.exchange.PermissionResult) {
        val helper = app.avatar.AvatarHelper(requireActivity() as androidx.appcompat.app.AppCompatActivity)
        helper.attach()
        helper.purchase(item)
    }

    /**
     * Goes through the flow that initButtons attached, with diamonds as its amount.
     */
    private fun purchase(uiItem: TorleLiaItem) {
        purchaseFlow.launchPurchase(uiItem.sku)
    }

    companion object {

        @JvmStatic
        fun formatPrice(value: ProductDetails): String? = try {
            // Uses the first offer and, within it, the first pricing phase with a non-zero amount,
            // so zero-priced phases are skipped. The result is null when there is no offer or
            // every phase is zero.
            value.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull {
                it.priceAmountMicros != 0L
            }?.let {
                val currency = Currency.getInstance(it.priceCurrencyCode)
                // Micros are divided by one million. For example, 4_990_000 gives 4.99, and
                // 1_234_567 gives 1.234567, which rounding UP at two digits turns into 1.24.
                val amount = it.priceAmountMicros.toDouble().div(1000).div(1000)
                val df = DecimalFormat()
                df.maximumFractionDigits = 2
                df.groupingSize = 0
                df.roundingMode = RoundingMode.UP
                "${currency.symbol}${df.format(amount)}"
            }
        } catch (ignored: Exception) {
            // Any failure, such as an unknown currency code, yields null, and callers then keep
            // their existing text.
            null
        }

    }

}

private const val KEY_DIAMOND = "DIAMOND_KEY"
