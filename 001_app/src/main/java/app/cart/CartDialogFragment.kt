/*
 * Shows the shopping cart as a dialog with a four-column grid of decoration styles, coin and
 * diamond headers, a VIP button and a purchase button. Tapping a style goes through the view
 * model's toggleSelected, and the screen redraws from decorationsList and cartSummary. Tapping VIP
 * or purchase republishes the current summary on vipClickEvent or purchaseClickEvent, and this
 * fragment's observers of those events close the dialog. The binding is set in onCreateView, so it
 * exists before onViewCreated wires anything up.
 */
package app.cart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import mobi.elmerio.selvolix.R
import app.util6.Analytics2
import app.coin.CoinUtils
import app.databinding.RecyclerBinding
import app.feature.ui.SpacingItemDecoration
import app.ui.util.ViewUtils
import decoration.style.DecorationStyleAdapter

class CartDialogFragment : DialogFragment() {

    val viewModel: CartViewModel by viewModels()
    val itemDecoration = SpacingItemDecoration()

    lateinit var binding: RecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here so that it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.NoActionBarDialogFrame)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        app.dispatch3.AnalyticsLogger.logEvent("App_Background_ShoppingCart_Show")

        // The root background is replaced each time a new image arrives.
        viewModel.combinedDefaultImageData.observe(this) { image ->
            binding.root.background = image
        }

        ViewUtils.setClickListener(binding.closeShoppingCart) { dismissAllowingStateLoss() }

        // Both header bars show the same coin and diamond figures.
        CoinUtils.getInstance().getCoinsLiveData().observe(this) { userCoinData ->
            binding.header.setCoinText(userCoinData.userCoin)
            binding.header.setDiamondText(userCoinData.userDiamond, userCoinData.showDiamondPrice)
            binding.secondHeader.setCoinText(userCoinData.userCoin)
            binding.secondHeader.setDiamondText(userCoinData.userDiamond, userCoinData.showDiamondPrice)
        }

        // This check runs once per view, so a later change to free pricing does not show the
        // headers again.
        if (CoinUtils.getInstance().isPriceFree()) {
            binding.header.root.isVisible = false
            binding.secondHeader.root.isVisible = false
        }

        if (Analytics2.isFreePanelEnabled()) {
            binding.header.freepanel.isVisible = true
            binding.header.divider.isVisible = true
        } else {
            binding.header.freepanel.isVisible = false
            binding.header.divider.isVisible = false
        }

        CoinUtils.getIsVipLiveData().observe(this) {
            binding.header.setVipState(it)
            binding.secondHeader.setVipState(it)
        }

        CoinUtils.getInstance().rewardLiveData.observe(this) {
            binding.header.setRewardState(it)
            binding.secondHeader.setRewardState(it)
        }

        // dismissAllowingStateLoss does not throw if the event arrives after the state has been
        // saved.
        viewModel.vipClickEvent.observe(this) { dismissAllowingStateLoss() }
        viewModel.purchaseClickEvent.observe(this) { dismissAllowingStateLoss() }
        viewModel.cartSummary.observe(this) { summary ->
            binding.vipButton.isVisible = summary.isVip
        }

        ViewUtils.setClickListener(binding.vipButton) {
            // The tap does nothing until a summary exists.
            viewModel.cartSummary.value?.let { viewModel.vipClickEvent.value = it }
        }

        // The count is read only once, so later list changes leave this text stale. A null list
        // counts as 0, and the same number fills both format arguments: with three entries, both
        // are 3.
        val totalCount = viewModel.shoppingCartUIData.value?.size ?: 0
        val text = resources.getString(R.string.string_007456, totalCount, totalCount)

        binding.info.text = text
        binding.info.setTextColor(ResourcesCompat.getColor(resources, R.color.color_78ADFB, null))

        ViewUtils.setClickListener(binding.purchaseBtn) {
            viewModel.cartSummary.value?.let { viewModel.purchaseClickEvent.value = it }
        }
        // The button is enabled only while at least one style is selected: a selectedSize of 0
        // disables it.
        viewModel.cartSummary.observe(this) { summary ->
            binding.purchaseBtn.isEnabled = summary.selectedSize > 0
        }

        with(binding.recyclerView) {
            // With no animator, resubmitted lists redraw their items without change animations.
            itemAnimator = null
            // The decoration is a field that outlives the view, so it is removed before being
            // added to keep it from stacking when the view is recreated.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            layoutManager = GridLayoutManager(context, 4)
            adapter = DecorationStyleAdapter {
                viewModel.toggleSelected(it)
            }
        }

        viewModel.decorationsList.observe(this) {
            // If the adapter has been replaced by another type, the update is skipped.
            val adapter = binding.recyclerView.adapter as? DecorationStyleAdapter ?: return@observe
            adapter.submitList(it)
        }
    }

}
