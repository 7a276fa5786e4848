/*
 * Runs one of the T-shirt screen's actions when invoked as a function, chosen by kind: close it,
 * open the sticker sheet, reload the picked sticker, or log the buy click and open the payment
 * confirmation sheet.
 */
package app.selvolix.dialog

import android.os.Bundle
import app.core.AnalyticsState
import app.issue.IssueBridge
import app.selvolix.dialog.StickerSheet as PhotoBagSheet

/**
 * Actions of [CustomTShirtFragment], picked by kind.
 */
class PhotoFrameAction(
    private val fragment: CustomTShirtFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        return when (kind) {
            0 -> {
                fragment.dismissAllowingStateLoss()
                Unit
            }
            1 -> {
                // Set before the sheet opens, so a later buy click logs the change event and
                // passes change_key as true.
                fragment.colorChanged = true
                val sheet = PhotoBagSheet()
                val fm = fragment.childFragmentManager
                sheet.showFragment(fm)
                Unit
            }
            2 -> {
                // Throws NullPointerException if no sticker has been picked yet.
                fragment.loadSticker(fragment.selectedSticker!!)
                Unit
            }
            else -> {
                if (fragment.colorChanged) {
                    if (!AnalyticsState.ready) {
                        AnalyticsState.ready = true
                        IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
                    }
                    IssueBridge.logValue("issue-84rt037tv", "app_item_change_buy_click", null)
                }
                // If the first guard ran, this one finds the flag set and does nothing.
                if (!AnalyticsState.ready) {
                    AnalyticsState.ready = true
                    IssueBridge.getStringFromIssue("issue-84rt037tv", "item_name", "Null")
                }
                IssueBridge.logValue("issue-84rt037tv", "app_itemdetails_buy_click", null)
                val colorChanged = fragment.colorChanged
                val sheet = PayConfirmSheet()
                val args = Bundle()
                // The arguments carry type 1 and the change flag read just above.
                args.putInt("type_key", 1)
                args.putBoolean("change_key", colorChanged)
                sheet.arguments = args
                val fm = fragment.childFragmentManager
                sheet.showFragment(fm)
                Unit
            }
        }
    }
}
