package app.avatarpicker

import android.graphics.drawable.Drawable
import app.clothes2.ClothesSelectionState
import app.dailybonus.ItemViewHolder
import app.ui.util.setThrottledClickListener
import imageengine.ImageLoaderRequest
import imagerequest.ImageLoadListener
import imagetarget.ImageTarget

class AvatarLoadListener internal constructor(private val adapter: AvatarListAdapter, private val holder: ItemViewHolder, private val position: Int, private val item: ClothesSelectionState) : ImageLoadListener {
    override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget<Drawable>, dataSource: Int) {
        adapter.loadStateListener.onSuccess()
        // The select action is attached only after the image loads, so an item whose load fails
        // has no click handler from here.
        holder.itemView.setThrottledClickListener {
            adapter.sheetListener?.onItemSelected(item, position)
        }
    }

    /**
     * Failures are not passed to loadStateListener.
     */
    override fun onLoadFailed(e: ImageLoaderRequest?, model: Any, target: ImageTarget<Drawable>) {
    }
}
