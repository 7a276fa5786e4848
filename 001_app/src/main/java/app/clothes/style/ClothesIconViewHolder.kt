/*
 * Row holder for the icon-style clothes list. Callers set item and successSet first. bindListener
 * then attaches the select action, and updateVipBadge toggles the lock image; both depend on
 * whether the unit id is in successSet.
 */
package app.clothes.style

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.recyclerfx.ClothesStyleListener
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.RingProgressBar
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Icon-style row; it has no bind method of its own, so the caller sets item and successSet
 * before bindListener or updateVipBadge.
 */
class ClothesIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.price_text_2)
    val priceTypeView: ImageView = itemView.findViewById(R.id.clothes_badge)
    private val imgLock: ImageView = itemView.findViewById(R.id.seventh_image)
    val progressBar: RingProgressBar = itemView.findViewById(R.id.progressBar)
    private val price: TextView = itemView.findViewById(R.id.stretch_text_view)
    val iconView: ImageView = itemView.findViewById(R.id.sixth_image)

    var item: ClothesStyleItem? = null
    var currentUnit: ClothesUIUnitInfo? = null
    /**
     * Unit ids treated as ready. A row whose id is not in this set does not take taps and never
     * shows the lock image.
     */
    var successSet: Set<String>? = null


    /**
     * Does nothing until both item and successSet have been set.
     */
    fun bindListener(handler: ClothesStyleListener) {
        val item = item ?: return
        val successSet = successSet ?: return
        val unitInfo = item.content.unitInfo
        val isSuccess = successSet.contains(unitInfo.unitID)
        // selects the icon variant of SelectItemAction
        ViewUtils.setOnClick(itemView, SelectItemAction(handler, item, 1))
        // Set after the action is attached, so a row whose id is missing from successSet keeps the
        // action but ignores taps. ClothesViewHolder passes its DEFAULT_TYPE of 0 where this row
        // passes 1.
        itemView.isClickable = isSuccess
    }

    fun updateVipBadge() {
        val item = item ?: return
        val mSuccessSet = successSet ?: return
        val unitId = item.content.unitInfo.unitID
        val isSuccess = mSuccessSet.contains(unitId)
        val isSelected = item.state.isSelected

        // The lock image is visible only when both checks hold. For example, an id in successSet
        // on an unselected item gives GONE, so a recycled row loses a lock shown for an earlier
        // item.
        imgLock.visibility = if (isSuccess && isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        internal const val DEFAULT_TYPE = 0
    }

}
