/*
 * Shows a grid of clothes items for the shopping cart sheet, where tapping a cell toggles it in
 * the shared SelectionState. Binding fills each cell with its image and coin price, and paints a
 * highlight when the item is in selectionState.selected. A tap updates that set, logs a click or
 * unclick event, hands the set to StyleManager.selected3 and rebinds every row. The highlight
 * therefore follows from the set rather than from the view.
 */
package app.avatar8

import mobi.elmerio.selvolix.R
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.ui.setOnClickAction
import app.loading.LoadingController
import app.clothes.ClothesItem
import app.coin.price.CoinViewModel
import app.util6.Analytics2.Companion as AvatarLogUtil

class ClothesSelectAdapter(
    val viewModel: ClothesViewModel,
    val selectionState: SelectionState,
    controller: LoadingController
) : GiftListAdapter(R.layout.item_clothes, selectionState.items, 4) {

    /**
     * Items tapped at least once in this adapter; because it is a set, an item toggled repeatedly
     * appears only once.
     */
    private val changedList = hashSetOf<ClothesItem>()

    companion object {
        @JvmStatic
        fun setSelectedBackground(holder: ItemViewHolder, selected: Boolean) {
            val selectView = holder.itemView.findViewById<AppCompatImageView>(R.id.image_select)
            if (selected) {
                selectView.setBackgroundResource(R.drawable.bubble_choosing_bg)
                val accentColor: Int = selectView.resources.getColor(R.color.color_5569EC)
                val radius = selectView.resources.getDimension(R.dimen.dp_8).toInt()
                val strokeWidth = selectView.resources.getDimension(R.dimen.dp_2).toInt()

                val drawable = GradientDrawable()
                drawable.cornerRadius = radius.toFloat()
                drawable.setColor(accentColor)
                drawable.setStroke(strokeWidth, accentColor)

                holder.itemView.background = drawable
            } else {
                selectView.background = null
                holder.itemView.background = null
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, position: Int) {
        val item = items[position] as ClothesItem

        val imgIcon = holder.itemView.findViewById<AppCompatImageView>(R.id.image_icon)
        // The completion callback is empty, so nothing extra runs when the image load finishes.
        OutfitPicker.loadItemImage(item, imgIcon) {

        }

        val priceText = holder.itemView.findViewById<AppCompatTextView>(R.id.text_price)
        val lockView = holder.itemView.findViewById<AppCompatImageView>(R.id.image_lock)

        priceText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_000000))
        priceText.typeface =
            ResourcesCompat.getFont(holder.itemView.context, R.font.font_semibold)
        // Each bind shows the cell unlocked with black semibold price text, resetting any state a
        // recycled holder carried.
        lockView.visibility = View.GONE
        priceText.text = item.detail().value.toString()


        val bannerView = holder.itemView.findViewById<AppCompatTextView>(R.id.text_banner)

        holder.itemView.setOnClickAction {
            val id = item.detail()

            // An item outside the set is added and logged as click_shoppingcart_item, and one
            // inside is removed and logged as unclick_shoppingcart_item, each with the coin price
            // as item_name.
            if (!selectionState.selected.contains(id)) {
                selectionState.selected.add(id)
                AvatarLogUtil.logEvent(
                    """click_${AvatarLogUtil.clothesName}_item""",
                    "item_name",
                    id.value.toString()
                )
            } else {
                selectionState.selected.remove(id)
                AvatarLogUtil.logEvent(
                    """unclick_${AvatarLogUtil.clothesName}_item""",
                    "item_name",
                    id.value.toString()
                )
            }
            changedList.add(item)
            // StyleManager.selected3 is handed the selection set, and notifyDataSetChanged rebinds
            // all cells so every highlight matches the new set.
            StyleManager.selected3 = selectionState.selected
            notifyDataSetChanged()
        }
        setSelectedBackground(holder, items[position] in selectionState.selected)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Width is forced to MATCH_PARENT so each cell fills the width its parent gives it,
        // whatever the layout file declares.
        val holder = super.onCreateViewHolder(parent, viewType)
        val rootLayout = holder.itemView
        val layoutParams = rootLayout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        rootLayout.layoutParams = layoutParams
        return holder
    }

    override fun getItemCount(): Int {
        val n = items.size
        return n
    }
}

/** A cart cell's entry in the selection set: the item itself, as SelectionState ticks it. */
private fun ClothesItem.detail(): ClothesItem = this

/** The coins a cart cell costs (its price text). */
private val ClothesItem.value: Int get() = CoinViewModel.getInstance().getPrice(this).coins

/** The cart sheet's name in its click events (click_shoppingcart_item). */
private val Analytics2Companion.clothesName: String get() = "shoppingcart"
private typealias Analytics2Companion = app.util6.Analytics2.Companion
