/*
 * Shows the preload-failed dialog with retry and cancel buttons. Retry dismisses the dialog and,
 * on a RenriMexCallback host, starts the entrance activity's game flow again. Cancel either
 * finishes the activity or only dismisses the dialog, depending on the enable_gamemap flag.
 */
package app.renrimex

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui2.BaseDialogFragment
import app.core.ShopUtils
import app.issue.IssueBridge
import app.view.setOnClick
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity

class GamePreloadFailedDialog : BaseDialogFragment() {

    override fun getFragmentTag() = "GamePreloadFailedDialog"
    override fun getLayoutResId() = R.layout.dialog_game_preload_failed
    override fun getThemeResId(): Int = R.style.UnifiedDialog

    override fun onViewReady(rootView: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views are used without null checks, so the layout must contain both ids, or setting
        // the click listeners throws.
        val retry = view.findViewById<AppCompatTextView>(R.id.dialog_preload_failed_retry)
        val cancel = view.findViewById<AppCompatTextView>(R.id.dialog_preload_failed_cancel)

        retry.setOnClick {
            dismiss()
            requireActivity().run {
                // Retries only when the host implements RenriMexCallback; backPressed is
                // cleared before preloading starts again.
                if (this is RenriMexCallback) {
                    val entranceActivity = this as RenriMexEntranceActivity
                    entranceActivity.backPressed = false
                    entranceActivity.startGameFlow()
                }
            }
        }

        // In map mode (issueArea 0) the host activity is finished. Otherwise (issueArea -1) only
        // the dialog is dismissed and the host stays open.
        cancel.setOnClick {
            ShopUtils.gameEnabled = true
            val issueArea =
                if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
                    0
                } else {
                    -1
                }
            if (issueArea == 0) {
                requireActivity().finish()
            } else {
                dismiss()
            }
        }
    }

}
