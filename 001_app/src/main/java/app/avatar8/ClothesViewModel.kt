package app.avatar8

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event
import app.coin.price.PurchaseStore

/**
 * The cart state the recommendation screen shares with its cart sheet (ShopOwner): the stored
 * selection and the copy the sheet edits, the sheet's list and close signals, the purchase the
 * sheet asks for (items), the coin tip while the selection costs more than the balance, and a
 * purchase left pending while coins are bought.
 */
class ClothesViewModel : ViewModel() {
    /** The selection the recommendation screen priced; the sheet works on a copy of it. */
    var selection: SelectionState? = null

    /** The copy the sheet shows and edits. */
    val selectionState = MutableLiveData<SelectionState>()

    val listAction = MutableLiveData<Event<SelectionState>>()

    /** A purchase request from the sheet; the screen then buys the current selectionState. */
    val items = MutableLiveData<Event<Any?>>()

    val closeSheetAction = MutableLiveData<Event<Unit>>()

    val showCoinTip = MutableLiveData<Event<Any>>()

    val showEffectTip = MutableLiveData<Event<torlelia.TorleLiaItem>>()

    /** The purchase to take up again once coins were bought. */
    var pendingPurchase: Any? = null

    /** Sums the edited selection again and rechecks the coin tip. */
    fun processPurchase(state: SelectionState) {
        state.updateSummary()
        handleSnackbarVisibility()
    }

    /** True while the current selection costs more coins than the balance (the not-enough-coins bar). */
    val coinsShort = MutableLiveData<Boolean>()

    /**
     * Rechecks the not-enough-coins bar. The coin tip (showCoinTip) is the exchanged tier's reward
     * (a PermissionResult, as ShopOwner reads it), not the selection.
     */
    fun handleSnackbarVisibility() {
        val state = selectionState.value ?: return
        coinsShort.setValue(state.totalCount > PurchaseStore.coinBalance())
    }
}
