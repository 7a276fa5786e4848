/*
 * Binds pack names as tabs. Each item is shown as text, and the row at selectedPosition gets the
 * highlighted background and text color. That row's holder is kept in mSelectedHolder. Each tab
 * gets a throttled click through ItemClickLambda with its position. Every RecyclerView bind is
 * routed to onBindItemHolder.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.clothes.ui2.MultiCallback
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemClickLambda
import app.dailybonus.ItemViewHolder
import app.ui.util.ViewUtils

import mobi.elmerio.selvolix.R

class PrivaRioListAdapter(layoutId: Int, data: Collection<*>?, dataSourceType: Int) : GiftListAdapter(layoutId, data, dataSourceType) {
    var mSelectedHolder: ItemViewHolder? = null
    /**
     * Starts at 0, so the first tab is highlighted until this changes and rows are rebound.
     */
    var selectedPosition = 0
    var dataSource: MultiCallback? = null

    override fun onBindItemHolder(baseViewHolder: ItemViewHolder, position: Int) {
        val view: View = baseViewHolder.containerView
        val packNameTextView = view.findViewById<AppCompatTextView>(R.id.tv_pack_name)
        val packNameLayout = view.findViewById<ConstraintLayout>(R.id.layout_pack_name)
        // Each item must be a CharSequence or null; any other type throws ClassCastException on
        // the cast.
        packNameTextView?.text = items[position] as CharSequence?
        if (selectedPosition == position) {
            // Only updated when the selected row binds; binding another row does not clear it.
            mSelectedHolder = baseViewHolder
            packNameLayout?.setBackgroundResource(R.drawable.bg_rectangle_f2b5ff_corner_6)
            packNameTextView?.setTextColor(Color.parseColor("#f2ffffff"))
        } else {
            packNameLayout?.setBackgroundResource(R.drawable.bg_rectangle_ffffff_corner_6)
            packNameTextView?.setTextColor(Color.parseColor("#f2000000"))
        }
        // Position is captured at bind time, so a row needs rebinding for its click to report a
        // new position.
        packNameTextView?.let { ViewUtils.setThrottledClickListener(it, ItemClickLambda(this, position, 4)) }
    }

    /** Replaces the tab names (PrivaRioObserver: "All" and then the pack names). */
    fun setData(data: Collection<*>?) = replaceItems(data)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindItemHolder(holder as ItemViewHolder, position)
    }
}
