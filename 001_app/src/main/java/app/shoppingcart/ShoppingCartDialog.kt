/*
 * Shows the shopping cart as a dialog fragment backed by a ClothesEditLog view model. The dialog
 * holds a four-column grid of cart items, price rows with VIP and coupon panels, and close, VIP
 * and purchase buttons. onViewCreated does all the wiring: LiveData observers pass dismiss, coin,
 * reward, purchase, tab and UI-data changes to CartDialogCallback under a code per event. Clicks
 * go through DialogClickHandler, and new item lists reach the adapter through EventHandler.
 */
package app.shoppingcart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.util6.Analytics2
import app.base.BaseDialogFragment
import app.ui.util.ViewUtils as ClickUtils
import app.clothes.style.SpacingDecoration
import app.coin.price.CoinViewModel
import app.core.ItemActionListener
import app.databinding.RecyclerBinding2
import app.dispatch2.DispatchingAdapter
import app.photoeditor.background.FragmentOwnerProvider
import app.databinding.IconRowBaseBinding
import mobi.elmerio.selvolix.R

// Whether prices are free, under the property name this dialog reads.
private val CoinViewModel.isPriceFree get() = isPriceFree()
// The dialog's views (dialog_shopping_cart, ShoppingPageBinding): the close button it keeps no
// field for, the buy button (footer layout) and the VIP button (second container); the VIP
// panel and divider, and the coupon panel and divider, of each price row (shopping_price).
private val RecyclerBinding2.closeShoppingCart: View get() = getRoot().findViewById(R.id.close_button_5)
private val RecyclerBinding2.purchaseBtn get() = footerLayout
private val RecyclerBinding2.vipButton get() = panel
private val RecyclerBinding2.headerBinding get() = footerRow
private val IconRowBaseBinding.vipPanel get() = endIcon
private val IconRowBaseBinding.vipDivider get() = labelView
private val IconRowBaseBinding.couponPanel get() = startIcon
private val IconRowBaseBinding.couponDivider get() = subtitleView
/**
 * Second names for the VIP panel and divider, used when setting up the headerA row.
 */
private val IconRowBaseBinding.panel get() = vipPanel
private val IconRowBaseBinding.divider get() = vipDivider
// The VIP offer shows while the user is not VIP.
private fun Analytics2.Companion.isVipEnabled() = !CoinViewModel.getInstance().isVipActive

class ShoppingCartDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerBinding2

    /**
     * The store, creation extras and factory each come from a FragmentOwnerProvider with its own
     * code, cast to the type createViewModelLazy needs; the view model is built on first access.
     */
    val viewModel: ClothesEditLog by createViewModelLazy(
        ClothesEditLog::class,
        FragmentOwnerProvider(this, 8) as () -> ViewModelStore,
        FragmentOwnerProvider(this, 9) as () -> CreationExtras,
        FragmentOwnerProvider(this, 10) as () -> ViewModelProvider.Factory
    )

    val itemDecoration = SpacingDecoration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, paired with a theme resource.
        setStyle(0, 2131951628)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Order matters on Android: setCanceledOnTouchOutside(true) also sets the dialog
        // cancelable when it was not, so the later call decides.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the binding's root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, 2131558657, container, false, null)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Push the current UI data to the source before the observers are attached
        viewModel.uiData.value?.let { viewModel.uiDataSource.value = it }

        // Each CartDialogCallback code picks its reaction: 1 for dismiss, 2 for profile coins, 3
        // for rewards, 4 for the purchase trigger, 5 for tab events, 6 and 0 for UI data.
        viewModel.dismissEvent.observe(this, FunctionObserver(21, CartDialogCallback(this, 1)))
        ClickUtils.setOnClick(binding.closeShoppingCart, DialogClickHandler(this, 1))

        // VIP status is checked only once, at view creation, so a later change leaves the panels
        // as they are until the view is rebuilt.
        if (Analytics2.isVipEnabled()) {
            binding.headerBinding.vipPanel.visibility = View.VISIBLE
            binding.headerBinding.vipDivider.visibility = View.VISIBLE
        } else {
            binding.headerBinding.vipPanel.visibility = View.GONE
            binding.headerBinding.vipDivider.visibility = View.GONE
        }
        // The coupon panel is only ever hidden here, so it keeps its layout visibility when prices
        // are not free.
        if (CoinViewModel.getInstance().isPriceFree) {
            binding.headerBinding.couponPanel.visibility = View.GONE
            binding.headerBinding.couponDivider.visibility = View.GONE
        }
        CoinViewModel.getInstance()
        CoinViewModel.getProfileCoins().observe(this, FunctionObserver(21, CartDialogCallback(this, 2)))
        CoinViewModel.getInstance().rewardLive.observe(this, FunctionObserver(21, CartDialogCallback(this, 3)))

        viewModel.purchaseTrigger.observe(this, FunctionObserver(21, CartDialogCallback(this, 4)))
        viewModel.tabEvents.observe(this, FunctionObserver(21, CartDialogCallback(this, 5)))
        viewModel.uiData.observe(this, FunctionObserver(21, CartDialogCallback(this, 6)))
        // The VIP button and the purchase button share DialogClickHandler, told apart by codes 2
        // and 0; code 1 is the close button.
        ClickUtils.setOnClick(binding.vipButton, DialogClickHandler(this, 2))

        if (Analytics2.isVipEnabled()) {
            binding.headerA.panel.visibility = View.VISIBLE
            binding.headerA.divider.visibility = View.VISIBLE
        } else {
            binding.headerA.panel.visibility = View.GONE
            binding.headerA.divider.visibility = View.GONE
        }

        // uiData gets a second observer with code 0, registered after the headerA rows are set.
        viewModel.uiData.observe(this, FunctionObserver(21, CartDialogCallback(this, 0)))

        ClickUtils.setOnClick(binding.purchaseBtn, DialogClickHandler(this, 0))
        // ListCollector is built with a DispatchingAdapter and an ItemActionListener, both tied to
        // this fragment by codes 13 and 11.
        val cartAdapter = ListCollector(DispatchingAdapter(this, 13), ItemActionListener(this, 11))
        binding.recyclerView.apply {
            // Removing before adding keeps a recreated view from stacking the same spacing twice.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            // Four items per row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = cartAdapter
        }
        // Item lists from itemsLive reach the adapter through EventHandler code 22.
        viewModel.itemsLive.observe(this, FunctionObserver(21, EventHandler(cartAdapter, 22)))
    }
}
