/*
 * Hosts the shopping cart as a bottom sheet. It inflates the layout and binds its views to public
 * lateinit fields. It then registers three CartUpdateObserver instances, which fill those views
 * from the coin reward total, the selection and the cart list. The purchase row runs updatePrices
 * on the current selection in the fragment's lifecycle scope. The views must be bound in
 * onCreateView before onViewCreated registers the observers, because the observers write the
 * fields directly.
 */
package app.renrimex

import mobi.elmerio.selvolix.R

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.coin.price.CoinViewModel
import app.gamelevel.ShoppingCartViewModel
import app.ui.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class ShoppingCartFragment : BottomSheetDialogFragment() {

    /**
     * Bound in onCreateView; reading any of these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clothesList: RecyclerView

    lateinit var totalCoinText: AppCompatTextView

    lateinit var selectedCountText: AppCompatTextView

    lateinit var purchaseEnableView: ConstraintLayout

    lateinit var coinNumberText: AppCompatTextView
    lateinit var coinDiscountNumberText: AppCompatTextView
    lateinit var discountIcon: AppCompatImageView

    lateinit var purchaseDisableHintText: AppCompatTextView
    lateinit var purchaseDisableView: ConstraintLayout

    /**
     * This view model is scoped to this fragment, while the purchase step reads the
     * activity-scoped SyviNexViewModel.
     */
    val viewModel: ShoppingCartViewModel by viewModels()

    /** The cart's view model, as the purchase click (ActionLambda kind 14) names it. */
    val cartViewModel: ShoppingCartViewModel get() = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, and the bottom sheet dialog places the returned
        // view into its own container.
        val rootView = View.inflate(context, R.layout.fragment_shopping_cart, null)
        clothesList = rootView.findViewById(R.id.clothes_list)
        totalCoinText = rootView.findViewById(R.id.total_coin_text)
        selectedCountText = rootView.findViewById(R.id.selected_count_text)
        purchaseEnableView = rootView.findViewById(R.id.purchase_enable_view)
        coinNumberText = rootView.findViewById(R.id.coin_number_text)
        coinDiscountNumberText = rootView.findViewById(R.id.coin_discount_number_text)
        discountIcon = rootView.findViewById(R.id.discount_icon)
        purchaseDisableHintText = rootView.findViewById(R.id.purchase_disable_hint_text)
        purchaseDisableView = rootView.findViewById(R.id.purchase_disable_view)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned view's parent is the sheet container, and BottomSheetBehavior.from throws
        // if that container's layout params carry no BottomSheetBehavior.
        val sheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        val peekHeight = ScreenUtils.peekHeight()
        sheetBehavior.setPeekHeight(peekHeight)
        // The fragment itself, not its view lifecycle, owns these observations, so they are
        // removed only when the fragment is destroyed.
        CoinViewModel.getInstance().rewardLive.observe(this, CartUpdateObserver(this, MODE_TOTAL_COIN))
        viewModel.selectedItems.observe(this, CartUpdateObserver(this, MODE_SELECTED_ITEMS))
        viewModel.cartItems.observe(this, CartUpdateObserver(this, MODE_CART_ITEMS))
        // An unset selection becomes an empty list, so updatePrices applies no items but may still
        // play the buy sound once it finds a user profile and clothes data.
        ViewUtils.setThrottledClickListener(purchaseEnableView, {
            lifecycleScope.launch {
                updatePrices(this@ShoppingCartFragment, viewModel.selectedItems.value.orEmpty())
            }
        })
    }

    /**
     * These values must match CartUpdateObserver's private constants for cart items and total
     * coin. Any other value, such as 2, selects its selection branch.
     */
    companion object {
        private const val MODE_CART_ITEMS: Int = 0

        private const val MODE_TOTAL_COIN: Int = 1

        private const val MODE_SELECTED_ITEMS: Int = 2
    }
}
