/*
 * Holds one text row and looks up its icon and title views once, when the holder is created.
 */
package app.clothes.ui3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val iconView: ImageView = rootView.findViewById(2131362766)

    val titleView: TextView = rootView.findViewById(2131363818)

}
