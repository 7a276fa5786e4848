/*
 * Holds the views of one decoration style cell and draws its selection and clickability from the
 * item and successSet the adapter assigns before each bind. Both bindClick and
 * bindSelectionBackground return early while either is unset.
 */
package decoration.style

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriceBindingBase
import app.ui.recyclerfx.ClothesStyleListener
import app.view.onClick

class DecorationStyleViewHolder(
        view: PriceBindingBase,
) : RecyclerView.ViewHolder(view.root) {

    val ivItem: AppCompatImageView = view.ivItem
    val ivSelected: AppCompatImageView = view.ivSelected
    val enableMask: View = view.enableMask
    val selectedBackground: ConstraintLayout = view.viewSelectedBackground

    val loading: View = view.pricePart.loading
    val vip: AppCompatImageView = view.pricePart.vip
    val free: AppCompatImageView = view.pricePart.free
    val coin: AppCompatImageView = view.pricePart.coin
    val price: AppCompatTextView = view.pricePart.price

    var item: DecorationStyleUIData? = null
    var successSet: MutableSet<String>? = null

    /**
     * A cell is clickable only once its content id, as a string, is in successSet; the click
     * handler is set regardless and passes the item to onClothesStyleClick.
     */
    fun bindClick(listener: ClothesStyleListener) {
        val style = item ?: return
        val successSet = successSet ?: return
        val success = successSet.contains(style.decorationStyleContent.id.toString())
        itemView.onClick { listener.onClothesStyleClick(style) }
        itemView.isClickable = success
    }

    private fun setBackground2(selected: Boolean) {
        initIndex2(selected)
    }

    private fun initIndex2(selected: Boolean) {
        if (selected) {
            ivSelected.setBackgroundResource(2131233029)
            val color1 = ResourcesCompat.getColor(itemView.resources, 2131099776, null)
            val color2 = ResourcesCompat.getColor(itemView.resources, 2131099775, null)
            // Radius and stroke are read as dimensions and truncated to whole pixels, so 13.5 px
            // becomes 13.
            val radius = selectedBackground.resources
                .getDimension(2131165868)
                .toInt()
            val stroke = selectedBackground.resources
                .getDimension(2131165870)
                .toInt()
            val drawable = GradientDrawable()
            drawable.cornerRadius = radius.toFloat()
            drawable.setColor(color1)
            drawable.setStroke(stroke, color2)
            selectedBackground.background = drawable
        } else {
            // Clearing both backgrounds undoes the selected look when a recycled holder is rebound
            // unselected.
            selectedBackground.background = null
            ivSelected.background = null
        }
    }

    /**
     * Shows as selected only when the style is selected and its id is in successSet; a selected
     * style whose id is missing draws unselected.
     */
    fun bindSelectionBackground() {
        val style = item ?: return
        val successSet = successSet ?: return
        val success = successSet.contains(style.decorationStyleContent.id.toString())
        val selected = style.decorationStyleState.isSelected
        setBackground2(success && selected)
    }
}
