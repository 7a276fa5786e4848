package app.gallery

import mobi.elmerio.selvolix.R
import app.action2.ActionLambda
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import category.CategoryItem
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.ui.util.ViewUtils

class IconLabelAdapter(
    layoutRes: Int, items: Collection<CategoryItem>, maxFetch: Int
) : GiftListAdapter(layoutRes, items, maxFetch) {
    /** An empty adapter the caller fills with replaceItems. */
    constructor(layoutRes: Int) : this(layoutRes, emptyList(), 0)

    /**
     * Reads from the base class's items. Icon and label come from resource ids on the item.
     */
    override fun onBindItem(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as CategoryItem
        val view = holder.containerView
        view.findViewById<AppCompatImageView>(R.id.iconView).setImageResource(item.iconResId)
        view.findViewById<AppCompatTextView>(R.id.labelView)
            .setText(holder.itemView.resources.getString(item.textResId))
        // Action code 12 receives the holder and the item, and the listener is replaced on each
        // bind because holders are recycled.
        ViewUtils.setOnDebouncedClickListener(
            holder.itemView,
            ActionLambda(12, holder, item)
        )
    }
}
