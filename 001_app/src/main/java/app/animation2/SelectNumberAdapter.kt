/*
 * Binds a list of numbers as selectable text chips, showing the item at selectedPosition with
 * white text and the selected background.
 */
package app.animation2

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemClickLambda
import app.dailybonus.ItemViewHolder
import app.resource.meta.ItemListener
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R

/**
 * The data, possibly null, is cast to a collection of Int without checking; binding reads each item as a Number.
 */
class SelectNumberAdapter(layoutId: Int, data: MutableCollection<*>?, type: Int) :
    GiftListAdapter(layoutId, data as Collection<Int>?, type) {

    /**
     * Changing it moves the highlight only after the items are rebound.
     */
    var selectedPosition = 0
    var itemListener: ItemListener? = null

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        // Any Number is accepted and truncated, so 2.7 shows as 2.
        val value = (items[position] as Number).toInt().toString()
        val title = holder.containerView.findViewById<AppCompatTextView>(R.id.title)
        title.text = value
        if (position == selectedPosition) {
            title.setTextColor(title.resources.getColor(R.color.white))
            holder.itemView.setBackgroundResource(R.drawable.drawable_random_shape_selected)
        } else {
            title.setTextColor(Color.parseColor("#1c0d1e"))
            holder.itemView.setBackgroundResource(R.drawable.drawable_random_shape)
        }
        // The click action is set on every bind, so it carries the position currently bound.
        ViewUtils.setSafeClickListener(holder.itemView, ItemClickLambda(this, position, 7))
    }
}
