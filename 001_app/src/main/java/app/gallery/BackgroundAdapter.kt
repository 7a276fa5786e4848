/*
 * Shows background items in a RecyclerView. Items of type "capture" and "photoGallery" get fixed
 * local icons, and any other item has its url loaded through Glide. All binding happens in the
 * payload overload of onBindViewHolder, and the plain overload does nothing. Each row's debounced
 * click action receives the shared listener lambda. When that lambda runs, it rebinds every row
 * with the "selected" payload, so the payload bind hides the overlay on all rows. Every holder is
 * an OverlayViewHolder built from the data-binding layout.
 */
package app.gallery

import mobi.elmerio.selvolix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import photo.model.BackgroundItem
import com.bumptech.glide.Glide
import app.databinding.ImageTripleBinding
import app.decoration.StickerItemBinder
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import photo.ui.OverlayViewHolder
import photo.ui.ActionLambda
import app.ui.util.ViewUtils
import app.coin.viewmodel.CoinViewModel

class BackgroundAdapter(
    val viewModel: CoinViewModel,
    private val category: String,
    val backgrounds: List<BackgroundItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to every row's click action. When invoked, it notifies positions 0 through itemCount
     * - 1, for example 0..9 for ten items, with the "selected" payload.
     */
    private val listener: () -> Unit = {
        notifyItemRangeChanged(0, itemCount, "selected")
    }

    override fun getItemCount(): Int {
        return backgrounds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // This cast throws ClassCastException for any other holder type, so it relies on
        // onCreateViewHolder only returning OverlayViewHolder.
        holder as OverlayViewHolder

        // A selection-change rebind or a full bind with empty payloads hides the overlay, so a
        // reused holder does not carry an overlay over to another item.
        if (payloads.isEmpty() || payloads.contains("selected")) {
            holder.hideOverlay()
        }

        (backgrounds[position] as BackgroundItem).run {
            // The listener is set again on every bind, including payload-only rebinds, so a
            // recycled holder always acts on its current item.
            ViewUtils.setOnDebouncedClickListener(
                holder.itemView,
                ActionLambda(viewModel, this, holder, listener, 0)
            )
            // Only these two exact type strings pick the fixed tiles. Any other value, including
            // an unknown type, takes the remote-image branch.
            val isPhotoGallery = type == "photoGallery"
            val isCapture = type == "capture"
            val imageBinding = holder.binding
            when {
                isCapture -> imageBinding.run {
                    // The alpha is set back to 1 here because a holder recycled from the
                    // remote-image branch still carries 0.94.
                    holder.itemView.alpha = 1.0f
                    (Glide.with(holder.itemView.context) as GlideRequestManager)
                        .loadResource(R.drawable.photos_icon_camera)
                        .skipMemoryCache()
                        .into(imageThree)
                    // This runs on every bind of the tile, selection rebinds included. The key is
                    // built from the category, so category "Nature" gives "Background_Nature".
                    viewModel.refreshPage("Background_$category")
                }

                isPhotoGallery -> imageBinding.run {
                    holder.itemView.alpha = 1.0f
                    (Glide.with(holder.itemView.context) as GlideRequestManager)
                        .loadResource(R.drawable.backgroung_icon_gallery)
                        .skipMemoryCache()
                        .into(imageThree)
                    viewModel.refreshPage("Background_$category")
                }

                else -> imageBinding.run {
                    // Remote items are drawn slightly translucent. The value persists on the
                    // holder until one of the fixed-tile branches resets it.
                    holder.itemView.alpha = 0.94f
                    root.isClickable = false
                    // The container drawable sits behind the image view while the url is still
                    // loading.
                    imageThree.setBackgroundResource(R.drawable.container_img)

                    (Glide.with(holder.itemView.context) as GlideRequestManager)
                        .loadString(url)
                        .applyRequestOptions(holder.transform)
                        .downsample(DownsampleStrategy.DEFAULT)
                        .listener(StickerItemBinder(4, viewModel, category, holder))
                        .into(imageThree)
                }
            }
        }
    }

    /**
     * The !! throws NullPointerException if DataBindingUtil returns no binding for the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OverlayViewHolder(
            DataBindingUtil.inflate<ImageTripleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_item_photo_tools_background,
                parent,
                false,
                null
            )!!
        )
    }
}
