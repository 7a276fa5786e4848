package app.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty row of the sticker list (StickerListAdapter), for any other view type.
 */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
