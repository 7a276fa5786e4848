/*
 * Holds the icon row of ClothesAdapter. The iconView lookup happens once, at construction, so
 * binding only sets its alpha and the click listener.
 */
package app.editor.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE_ICON = 0
    }

    val iconView: ImageView = itemView.findViewById(mobi.elmerio.selvolix.R.id.iconView)

}
