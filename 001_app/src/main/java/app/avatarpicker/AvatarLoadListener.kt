/*
 * Handles Glide results for one avatar row. On success it tells the adapter's loading controller
 * and makes the row clickable, passing the bound item and position to the adapter's sheetListener.
 * On failure it removes the row's click, so a row without an image cannot be picked.
 */
package app.avatarpicker

import android.graphics.drawable.Drawable
import app.clothes2.ClothesSelectionState
import app.dailybonus.ItemViewHolder
import app.ui.util.setThrottledClickListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarLoadListener internal constructor(private val adapter: AvatarListAdapter, private val holder: ItemViewHolder, private val position: Int, private val item: ClothesSelectionState) : RequestListener<Drawable> {
    /**
     * Accepts an untyped item from the adapter and casts it, so it throws if the item is null or
     * of another type.
     */
    internal constructor(adapter: AvatarListAdapter, holder: ItemViewHolder, position: Int, item: Any?) : this(adapter, holder, position, item as ClothesSelectionState)

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        adapter.loadStateListener.onSuccess()
        // The click reports the position captured when the row was bound, not the holder's current
        // position.
        holder.itemView.setThrottledClickListener {
            adapter.sheetListener?.onItemSelected(item, position)
        }
        // Returning false lets Glide go on to put the drawable into the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // This clears any listener that a recycled row kept from an earlier item whose image did
        // load.
        holder.itemView.setOnClickListener(null)
        return false
    }
}
