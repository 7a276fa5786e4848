/*
 * Handles clicks in GoodDetailDialog, chosen by an action code. Code 0 records that a change was
 * requested and opens a PhotoFrameSheet, and code 1 dismisses the dialog. Any other code logs
 * purchase clicks and opens a PayConfirmSheet with type 5, passing the change flag in the same
 * bundle.
 */
package app.selvolix.dialog

import android.os.Bundle
import app.core.AnalyticsState
import app.issue.IssueBridge
import app.selvolix.dialog.PayConfirmSheet as PurchaseDialog

class FragmentActionLambda(private val dialog: GoodDetailDialog, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // Set before the sheet opens, so any later buy click carries and logs the change.
                dialog.changeRequested = true
                PhotoFrameSheet().show(dialog.childFragmentManager)
            }
            1 -> {
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // The extra change event is logged only after action 0 has run on this dialog.
                if (dialog.changeRequested) {
                    if (!AnalyticsState.itemPropertySet) {
                        AnalyticsState.itemPropertySet = true
                        IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
                    }
                    IssueBridge.logValue("issue-84rt037tv", "app_item_change_buy_click", null)
                }
                // The item property guard repeats here because the branch above is skipped when no
                // change was requested.
                if (!AnalyticsState.itemPropertySet) {
                    AnalyticsState.itemPropertySet = true
                    IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
                }
                IssueBridge.logValue("issue-84rt037tv", "app_itemdetails_buy_click", null)
                val changeRequested = dialog.changeRequested
                val purchaseDialog = PurchaseDialog()
                val bundle = Bundle()
                bundle.putInt("type_key", 5)
                // The sheet reads whether the purchase follows a frame change from "change_key".
                bundle.putBoolean("change_key", changeRequested)
                purchaseDialog.arguments = bundle
                purchaseDialog.show(dialog.childFragmentManager)
            }
        }
    }
}
