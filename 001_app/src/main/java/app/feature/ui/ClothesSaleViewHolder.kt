/*
 * Binds one sale cell. The adapter first stores the current item and a shared set of keys for
 * cells whose image has loaded, then calls bindListener and updateStyle; both do nothing until
 * both fields are set. A cell counts as enabled when its key is in that set. Enabled cells become
 * clickable, and enabled cells that are also selected get a dimmed avatar and a rounded selection
 * background. The optional views are looked up by id and may be absent from the inflated layout.
 */
package app.feature.ui

import mobi.elmerio.selvolix.R
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DispatchingAdapter
import app.ui.util.ViewUtils
import app.feature.FeatureCellInfo

class ClothesSaleViewHolder(view: View, val isCompact: Boolean) : RecyclerView.ViewHolder(view) {
  companion object {
    const val defaultViewType = 0

    /**
     * Joins type and id with no separator, so unitType "hat" and id 12 give "hat12"; this string
     * is what gets looked up in the shared set.
     */
    fun keyOf(info: FeatureCellInfo): String = "${info.unitType}${info.id}"
  }

  var item: ClothesSaleState? = null
  var successSet: Set<String>? = null

  private val nameText: TextView = itemView.findViewById(R.id.s_i_list_item_name)
  /**
   * findViewById gives null when the layout has no such id, so these four views are nullable and
   * the adapter checks each one before use.
   */
  val thumbImage: ImageView? = itemView.findViewById(R.id.s_i_list_item_avatar_gift_avatar)
  val priceText: TextView? = itemView.findViewById(R.id.s_i_list_item_price)
  val badgeView: View? = itemView.findViewById(R.id.s_i_list_item_new_badge)
  val iconView: View? = itemView.findViewById(R.id.s_i_list_item_sticker_icon)
  val labelView: View? = itemView.findViewById(R.id.s_i_list_item_free_text)
  val avatarImage: ImageView = itemView.findViewById(R.id.s_i_list_item_avatar_image)
  val selectionView: View = itemView.findViewById(R.id.s_i_list_item_selection)
  val borderView: View = itemView.findViewById(R.id.s_i_list_item_selection_2)

  fun bindListener(listener: DispatchingAdapter) {
    val success = this.successSet ?: return

    val item = this.item ?: return
    val info = keyOf(item.unit.item)
    val enabled = success.contains(info)
    // The listener is attached in every case; only the clickable flag follows whether the image
    // has loaded.
    ViewUtils.setClickListener(itemView, StyleActionRunnable(listener, item, 0))
    itemView.isClickable = enabled
  }

  /** The preview image; a failed load shows the VIP clothes picture in it. */
  val previewView: ImageView get() = avatarImage

  fun updateBadge() = updateStyle()

  fun updateStyle() {
    val successSet = this.successSet ?: return
    val item = this.item ?: return
    val key = keyOf(item.unit.item)
    val enabled = successSet.contains(key)
    val selected = item.state.isSelected
    val border = borderView
    val selectionStyle2 = selectionView
    val avatarImage = this.avatarImage
    // Both conditions are needed: a selected cell whose image has not loaded keeps the plain look.
    val shouldBind = enabled && selected
    if (shouldBind) {
      avatarImage.alpha = 0.35f
      val res = border.resources
      val bgColor = ResourcesCompat.getColor(res, R.color.s_i_feature_sale_selection_fill, null)
      val strokeColor = ResourcesCompat.getColor(res, R.color.s_i_feature_sale_selection_stroke, null)
      val radius = selectionStyle2.resources.getDimension(R.dimen.s_i_feature_sale_list_button_selection_radius).toInt()
      val strokeWidth = selectionStyle2.resources.getDimension(R.dimen.s_i_feature_sale_list_button_selection_border_width).toInt()
      // Fill colour, stroke colour, corner radius and stroke width all come from resources, and
      // the dimensions are truncated to whole pixels.
      selectionStyle2.background = GradientDrawable().apply {
        this.cornerRadius = radius.toFloat()
        setColor(bgColor)
        setStroke(strokeWidth, strokeColor)
      }
    } else {
      // Resetting the alpha and both backgrounds matters because holders are recycled and may
      // still carry the previous cell's selection look.
      avatarImage.alpha = 1f
      selectionStyle2.background = null
      border.background = null
    }
  }

}
