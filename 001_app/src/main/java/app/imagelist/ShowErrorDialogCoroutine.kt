/*
 * Shows a not-ready tip with a retry label, then refreshes selection; the holder's root view
 * context must be an Activity.
 */
package app.imagelist

import mobi.elmerio.selvolix.R
import android.app.Activity
import app.popup.PopupUtils

fun showErrorDialogCoroutine(holder: PurchaseViewHolder) {
    PopupUtils.showTip(
        holder.binding.root.context as Activity,
        R.drawable.tips_common_901,
        R.string.background_not_ready,
        R.string.try_again
    )
    holder.updateSelection()
}
