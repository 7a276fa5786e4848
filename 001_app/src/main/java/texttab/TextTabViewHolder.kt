package texttab

import mobi.elmerio.selvolix.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder class representing the text tab item in the list.
 *
 * This ViewHolder provides a reference to the `TextView` within the item layout.
 *
 * @param itemView The root view of the inflated layout for a single text tab item.
 */
class TextTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // Reference to the TextView within the text tab layout.
    val textView: TextView = itemView.findViewById(R.id.tab_text_name)

    // Constant for view type of text.
    companion object {
        // Must differ from 1, which TextTabAdapter uses for selected tabs.
        const val VIEW_TYPE_TEXT = 0
    }
}
