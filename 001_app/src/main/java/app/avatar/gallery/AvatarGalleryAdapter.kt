/*
 * Turns the shared GalleryItemInfo list into square grid cells. Position 0 becomes the add cell,
 * whose click runs ActionLambda on the listener; every other position becomes an avatar cell.
 * itemSize is read when a view is created, so it must be set before the first layout. All binding
 * happens in the payload overload, and a "payloads" payload redraws only the badges without
 * reloading the portrait.
 */
package app.avatar.gallery

import mobi.elmerio.selvolix.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.PortraitLoader
import app.dispatch.ActionLambda
import app.ui.binding.BindingHolder
import app.ui.util.ViewUtils

class AvatarGalleryAdapter(items: ArrayList<GalleryItemInfo>, val listener: BindingHolder): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list the fragment built; GalleryItemAction flips selected flags in it directly and
     * then notifies.
     */
    var items: MutableList<GalleryItemInfo> = items
    var itemSize = 0
    /**
     * While false, check badges stay hidden on every avatar cell.
     */
    var deleteEnabled = false

    override fun getItemCount(): Int {
        return items.size;
    }

    // Position 0 is the "add avatar" cell, every other position is an avatar
    override fun getItemViewType(position: Int): Int {
        var viewType = if (position== 0) 0 else 1
        return viewType
    }

    /**
     * RecyclerView binds through the payload overload below, which is overridden without calling
     * super, so this stays empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if(viewType == 0){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_gallery, parent, false)
            // The cast assumes a GridLayoutManager parent; any other layout manager makes it throw
            // ClassCastException.
            view.layoutParams = (view.layoutParams as GridLayoutManager.LayoutParams).apply {
                width = itemSize
                height = itemSize
            }
            ViewUtils.setThrottledClickListener(view, { ActionLambda(listener, 22)() })
            holder = AddAvatarViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_gallery_2, parent, false)
            view.layoutParams = (view.layoutParams as GridLayoutManager.LayoutParams).apply {
                width = itemSize
                height = itemSize
            }
            holder = AvatarViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if(holder is AvatarViewHolder){
            val itemInfo = items[position]
            // GalleryItemAction sends exactly this payload for selection changes, so the image
            // load on the last line is skipped then.
            val updateWithPayload = payloads.contains("payloads")
            holder.deleteButton.visibility = if(itemInfo.selected) View.VISIBLE else View.INVISIBLE
            // The selected cell shows the delete button and never the check badge; unselected
            // cells show the badge only while deleteEnabled is true.
            holder.checkBadge.visibility = if(itemInfo.selected || !deleteEnabled) View.INVISIBLE else View.VISIBLE
            // Listeners are rebuilt on every bind so a recycled holder always acts on its current
            // item.
            val action = GalleryItemAction(listener, itemInfo, 0)
            ViewUtils.setThrottledClickListener(holder.avatarImage, action)
            val clickAction = GalleryItemAction(listener, itemInfo, 1)
            ViewUtils.setThrottledClickListener(holder.checkBadge, clickAction)
            if(!updateWithPayload) PortraitLoader.loadAvatarByUuid(itemInfo.uuid, holder.avatarImage, false)
        }
    }
}
