package app.imageload

import android.graphics.drawable.Drawable
import app.diy.sticker.ZalbeTecViewModel
import app.list.PageCardHolder
import app.list.PageViewHolder
import app.state.LoadState
import app.state.Producer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The DIY element rows' image listener: once [item]'s image is shown, the row records it as its
 * loaded content and becomes clickable again if it is in the default state. Kind 8 is a pose or
 * emoji row (PageViewHolder), kind 9 a background or sticker row (PageCardHolder).
 */
class ImageLoadListener(
    private val kind: Int,
    private val viewModel: ZalbeTecViewModel,
    private val holder: Any,
    private val item: Producer
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            8 -> (holder as PageViewHolder).let {
                it.item = item
                it.itemView.isClickable = it.state == LoadState.DEFAULT
            }
            else -> (holder as PageCardHolder).let {
                it.item = item
                it.itemView.isClickable = it.state == LoadState.DEFAULT
            }
        }
        return false
    }
}
