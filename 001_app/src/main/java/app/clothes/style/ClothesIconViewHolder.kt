package app.clothes.style

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.MultiTypeHandler
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.RingProgressBar
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Icon-style row; it has no bind method of its own, so the caller sets styleData and successSet
 * before bindListener or updateVipBadge.
 */
class ClothesIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val label: TextView = itemView.findViewById(R.id.price_text_2)
    private val badge: ImageView = itemView.findViewById(R.id.clothes_badge)
    private val imgLock: ImageView = itemView.findViewById(R.id.seventh_image)
    private val progressBar: RingProgressBar = itemView.findViewById(R.id.progressBar)
    private val price: TextView = itemView.findViewById(R.id.stretch_text_view)
    private val icon: ImageView? = itemView.findViewById(R.id.sixth_image)

    var styleData: ClothesStyleItem? = null
    var currentUnit: ClothesUIUnitInfo? = null
    var successSet: Set<String>? = null


    /**
     * Does nothing until both styleData and successSet have been set.
     */
    fun bindListener(handler: MultiTypeHandler) {
        val item = styleData ?: return
        val successSet = successSet ?: return
        val unitInfo = item.content.unitInfo
        val isSuccess = successSet.contains(unitInfo.unitID)
        // selects the icon variant of SelectItemAction
        ViewUtils.setOnClick(itemView, SelectItemAction(handler, item, 1))
        // Units missing from successSet keep the click action but are set as not clickable.
        itemView.isClickable = isSuccess
    }

    fun updateVipBadge() {
        val item = styleData ?: return
        val mSuccessSet = successSet ?: return
        val unitId = item.content.unitInfo.unitID
        val isSuccess = mSuccessSet.contains(unitId)
        val isSelected = item.state.isSelected

        // Here imgLock marks the selected, loaded item, not a lock.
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
