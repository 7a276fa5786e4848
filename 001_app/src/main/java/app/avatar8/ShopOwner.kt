/*
 * A bottom-sheet shopping cart that shares ClothesViewModel with its host activity. When the view
 * is created, it wires the dismiss, close-button, coin and tip observers. It then seeds
 * selectionState with a copy of the view model's stored selection, or an empty one, and shows it
 * in a four-column grid. The observers are registered before the value is set, so they receive the
 * seeded state once the fragment's lifecycle is started. purchase posts the selection to items
 * wrapped in an Event.
 */
package app.avatar8

import app.databinding.ListScreenBinding
import app.avatar4.Event
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.loading.LoadingController
import app.core.AppHelpers as TipEventUtils
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.util.ViewUtils
import app.popup.PopupUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetDialogFragment
import app.coin.price.CoinViewModel

class ShopOwner : BaseBottomSheetDialogFragment() {
    /**
     * The view model is scoped to the host activity, so the sheet and the screen that opened it
     * share one instance.
     */
    val viewModel: ClothesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2131951628)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    lateinit var binding: ListScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CartStateLambda kind 1 fires closeSheetAction after rewards are granted.
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after the
        // state has been saved.
        viewModel.closeSheetAction.observe(this, EventObserver {
            dismissAllowingStateLoss()
        })
        ViewUtils.setThrottledClickListener(binding.closeShoppingCart) {
            dismissAllowingStateLoss()
        }
        CoinViewModel.getInstance().priceUpdateSignal.observe(this, Observer {
            viewModel.handleSnackbarVisibility()
        })
        viewModel.showCoinTip.observe(this, EventObserver {
            val tierBackground = TipEventUtils.tierBackground(it)
            // The coin tip takes the tier's background art and the second value of the tier's
            // range, converted to an Int.
            val coin = (TipEventUtils.coinEntry(it).second as Number).toInt()
            PopupUtils.showCountdownTipForFragment(this, tierBackground, coin)
        })
        viewModel.showEffectTip.observe(this, EventObserver {
            val primary = torlelia.DiamondPlans.icon(it)
            val accented = torlelia.DiamondPlans.diamonds(it)
            PopupUtils.showCountdownTipAltForFragment(this, primary, accented)
        })
        // Each new selection value is passed to processPurchase.
        viewModel.selectionState.observe(this, Observer { decorated ->
            viewModel.processPurchase(decorated)
        })
        // Then the summed selection is shown, and the purchase button buys it.
        viewModel.selectionState.observe(this, ViewModelObserver(this, 1))

        // Work on a copy of the stored selection so the sheet's changes stay separate
        val state = viewModel.selection?.let {
            SelectionState(
                ArrayList(it.changedItemList),
                ArrayList(it.totalPurchaseList),
                HashSet(it.selectedPurchaseSet),
                it.totalCount
            )
        } ?: SelectionState()
        viewModel.selectionState.setValue(state)

        binding.listView.apply {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(SpacingItemDecoration())
            val controller =
                LoadingController(null, this, true)

            // The adapter gets the same state object that was set on selectionState, so edits made
            // through the list act on that object.
            val adapter = ClothesSelectAdapter(viewModel, state, controller)
            this.adapter = adapter
        }
        binding.listView.adapter?.notifyDataSetChanged()
        // listAction receives the state as an Event only after the adapter is attached.
        viewModel.listAction.setValue(Event(state))
        // Setting the peek height to the screen height makes the collapsed sheet already span the
        // screen height.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            setPeekHeight(ScreenUtils.getScreenHeight())
        }
    }

    /** Asks the recommendation screen to buy the sheet's current selection (ClothesViewModel.items). */
    fun purchase(state: SelectionState) {
        viewModel.items.setValue(Event(state))
    }
}

/** The coin balance: a change can leave the selection unaffordable, so the coin tip is checked again. */
private val CoinViewModel.priceUpdateSignal get() = coinsLive

/** The exchanged tier's tip art and its coin range (AppHelpers' tier helpers). */
private fun TipEventUtils.tierBackground(result: Any): Int = getTierBackground(result as app.exchange.PermissionResult)
/**
 * Returns the tier's range as a pair; onViewCreated uses its second value as the coin count.
 */
private fun TipEventUtils.coinEntry(result: Any) = getTierRange(result as app.exchange.PermissionResult)
