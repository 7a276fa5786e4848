package stickerload

import android.graphics.drawable.Drawable
import app.sticker.ShareViewModel
import app.sticker.ui.StickerPageController
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener of the share card's sticker image: kind 1 the still image, then the animation is
 * started; kind 0 the animation itself. Either marks the sticker as loaded in the view model.
 */
class StickerLoadListener(private val controller: StickerPageController, private val kind: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        (controller.binding as ShareViewModel).stickerLoaded.postValue(true)
        if (kind == 1) {
            controller.loadAnimatedSticker()
        }
        return false
    }
}
