/*
 * Shows a category's PhotoItems in a RecyclerView. Category "InsStory" uses the story layout and
 * loads previews at their default size. Every other category uses a repeating block of 12 cells in
 * which up to two cells request a larger square image. Both branches load previewUrl through Glide
 * into the holder's thumbnail and attach a debounced SelectPhotoLambda and a PhotoLoadAction
 * listener. Each of these gets 1 for stories and 0 otherwise. The layout choice in
 * onCreateViewHolder and the bind branch both depend only on category, so they stay in step.
 */
package app.gallery

import android.view.LayoutInflater

import mobi.elmerio.selvolix.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import photo.ui.GridViewHolder
import photo.ui.PhotoLoadAction
import photo.ui.SelectPhotoLambda
import app.ui.util.ViewUtils
import app.coin.viewmodel.CoinViewModel

class CategoryPhotoAdapter(
    private val viewModel: CoinViewModel,
    private val category: String,
    private val items: List<PhotoItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GridViewHolder
        when {
            category == "InsStory" -> {
                val item = items[position]
                ViewUtils.setOnDebouncedClickListener(holder.itemView, SelectPhotoLambda(viewModel, item, 1))
                holder.itemView.isClickable = false
                holder.itemView.setBackgroundResource(R.drawable.image_view_img)
                (Glide.with(holder.itemView.context) as GlideRequestManager)
                    .loadString(item.previewUrl)
                    .applyRequestOptions(holder.transform)
                    .downsample(DownsampleStrategy.DEFAULT)
                    .listener(PhotoLoadAction(viewModel, item, holder, 1))
                    .into(holder.thumbnail)
            }
            else -> {
                val size = items.size
                // For example, position 13 gives index 1 and position 18 gives index 6, so the
                // pattern restarts every 12 positions.
                val index = position % 12
                // Positions 1 and 6 of every block of 12 get the large size, if the rows after them are filled
                val isLarge = index == 1 && position != size - 1 || index == 6 && position + 2 < size
                val item = items[position]
                ViewUtils.setOnDebouncedClickListener(holder.itemView, SelectPhotoLambda(viewModel, item, 0))
                holder.itemView.isClickable = false
                holder.itemView.setBackgroundResource(R.drawable.image_view_img)
                val request = (Glide.with(holder.itemView.context) as GlideRequestManager)
                    .loadString(item.previewUrl)
                    .applyRequestOptions(holder.transform)
                    .downsample(DownsampleStrategy.DEFAULT)
                // Large cells request a square of itemHeight on each side and the others a square
                // of itemWidth. Glide's override makes the decoded bitmap match that square
                // instead of the view's measured size.
                val imageSize = if (isLarge) holder.itemHeight else holder.itemWidth
                request.override(imageSize, imageSize)
                    .listener(PhotoLoadAction(viewModel, item, holder, 0))
                    .into(holder.thumbnail)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // The category must select the same layout that onBindViewHolder's branch expects,
            // since both checks compare against "InsStory".
            category == "InsStory" -> GridViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.category_photos_story_item, parent, false)
            )
            else -> GridViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.category_photos_item, parent, false)
            )
        }
    }

}
