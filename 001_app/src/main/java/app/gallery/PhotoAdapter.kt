/*
 * Shows PhotoItems in a RecyclerView and picks a layout from each item's type string. Every view
 * type is created as a TemplateViewHolder and bound through a PhotoViewHolder cast. Each bind sets
 * a debounced ActionLambda carrying the listener and the item. It then loads previewUrl with a
 * StickerItemBinder passed as Glide's thumbnail request.
 */
package app.gallery

import android.view.LayoutInflater

import mobi.elmerio.selvolix.R
import app.action2.ActionLambda
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.decoration.StickerItemBinder
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import app.resource.meta.ItemListener
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import photo.ui.PhotoViewHolder
import photo.ui.TemplateViewHolder
import app.ui.util.ViewUtils
import app.coin.viewmodel.CoinViewModel

class PhotoAdapter(
    private val items: List<PhotoItem>,
    private val viewModel: CoinViewModel,
    private val listener: ItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * "Wallpaper" maps to 1 and "InsStory" to 2. Any other type, such as "Sticker", gets 0 and the
     * default photo_item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].run {
            when (type) {
                "Wallpaper" -> 1
                "InsStory" -> 2
                else -> 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast throws ClassCastException unless the holder created in onCreateViewHolder is a
        // PhotoViewHolder.
        holder as PhotoViewHolder
        val item = items[position]
        ViewUtils.setOnDebouncedClickListener(holder.itemView, ActionLambda(15, listener, item))
        holder.itemView.isClickable = false
        // The placeholder background goes on the thumbnail view, not on the row, so it shows
        // behind the image while it loads.
        holder.thumbnail.setBackgroundResource(R.drawable.image_view_img)
        (Glide.with(holder.itemView.context) as GlideRequestManager)
            .loadString(item.previewUrl)
            .applyRequestOptions(holder.imageTransform)
            .downsample(DownsampleStrategy.DEFAULT)
            .thumbnail(StickerItemBinder(3, viewModel, holder, item))
            .into(holder.thumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match the values returned by getItemViewType, and any unmatched value
        // falls back to photo_item.
        return when (viewType) {
            1 -> TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_item_wallpaper, parent, false))
            2 -> TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_item_story, parent, false))
            else -> TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_item, parent, false))
        }
    }

}
