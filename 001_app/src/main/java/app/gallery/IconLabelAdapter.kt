package app.gallery

import mobi.elmerio.selvolix.R
import actions.ActionLambda
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import category.CategoryItem
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.ui.util.ViewUtils

class IconLabelAdapter(
    layoutRes: Int, items: Collection<CategoryItem>, maxFetch: Int
) : GiftListAdapter<CategoryItem>(layoutRes, items, maxFetch) {
    /**
     * Reads from the base class's data, whose size is set by the maxFetch given to
     * GiftListAdapter. Icon and label come from resource ids on the item.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        val view = holder.containerView
        view.findViewById<AppCompatImageView>(R.id.iconView).setImageResource(item.iconRes)
        view.findViewById<AppCompatTextView>(R.id.labelView)
            .setText(holder.itemView.resources.getString(item.nameRes))
        // Action code 12 receives the holder and the item, and the listener is replaced on each
        // bind because holders are recycled.
        ViewUtils.setOnDebouncedClickListener(
            holder.itemView,
            ActionLambda(12, holder, item)
        )
    }
}
