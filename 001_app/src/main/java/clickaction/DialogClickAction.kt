package clickaction

import android.app.Dialog

/**
 * A click action inside a dialog; kind 24 (a bottom menu's button) closes the dialog and then
 * runs the menu's action.
 */
class DialogClickAction(@JvmField val kind: Int, @JvmField val dialog: Dialog, @JvmField val action: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            24 -> {
                dialog.dismiss()
                action()
            }
        }
        return Unit
    }
}
