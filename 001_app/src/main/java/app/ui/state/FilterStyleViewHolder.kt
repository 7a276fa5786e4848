/*
 * Holds the inflated filter row's views so the adapter can set the thumbnail image, its tap and
 * the selection border's visibility.
 */
package app.ui.state

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

class FilterStyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        // ViewTypes
        const val defaultViewType = 0
    }

    private val title: TextView = view.findViewById(R.id.price_text_2)
    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    val selectionBorder: View = view.findViewById(R.id.viewStub)

}
