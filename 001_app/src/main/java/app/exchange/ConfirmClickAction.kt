/*
 * Handles the confirm dialog's three buttons, chosen by mode: each dismisses the dialog, allowing
 * state loss, then mode 0 fires a close event, mode 1 a cancel event and any other mode a confirm
 * event on the dialog's shared view model.
 */
package app.exchange

import app.avatar4.Event

class ConfirmClickAction(
    private val dialog: ExchangeConfirmDialog,
    private val mode: Int
) : () -> kotlin.Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                dialog.viewModel.getCloseEvent().setValue(Event(Unit))
            }
            1 -> {
                dialog.dismissAllowingStateLoss()
                dialog.viewModel.getCancelEvent().setValue(Event(Unit))
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                val selected = dialog.viewModel.getSelected()
                // With no selection, the dialog still closes but no confirm event fires.
                if (selected != null) {
                    dialog.viewModel.getConfirmEvent().setValue(Event(selected))
                }
            }
        }
    }
}
