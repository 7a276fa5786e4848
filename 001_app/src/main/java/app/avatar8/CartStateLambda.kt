/*
 * Runs one of three reactions to a purchase selection in the coin presenter, chosen by kind. Kind
 * 0 claims the passed state with true. Kind 1 grants rewards and closes the sheet, and does
 * nothing on a null state. Any other kind claims the view model's current state with false.
 */
package app.avatar8

import app.avatar4.Event
import app.coin.ui.CoinPresenter

class CartStateLambda(
    private val owner: CoinPresenter,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> CoinPresenter.handleClaimResult(owner, value as SelectionState, true)
            1 -> {
                val state = value as SelectionState?
                if (state != null) {
                    CoinPresenter.grantRewards(state)
                    owner.viewModel.closeSheetAction.setValue(Event(Unit))
                }
            }
            else -> {
                val state = owner.viewModel.selectionState.value
                if (state != null) {
                    CoinPresenter.handleClaimResult(owner, state, false)
                }
            }
        }
    }
}
