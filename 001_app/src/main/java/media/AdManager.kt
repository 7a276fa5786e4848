package media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.resource.meta.BackgroundImageItem
import app.resource.meta.SuccessCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads the background pictures of the image lists into their rows. */
object AdManager {
    /**
     * Loads [item] (its device uri when it has one, otherwise its url) into [view]; [callback]
     * hears once the picture is shown.
     */
    /** The same load without a listener (the photo picker's grid, PhotoAdapter). */
    @JvmStatic
    fun loadImage(view: ImageView, item: BackgroundImageItem) {
        Glide.with(view).load(item.uri ?: item.thumbnailUrl).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, item: BackgroundImageItem, callback: SuccessCallback) {
        Glide.with(view).load(item.uri ?: item.thumbnailUrl).addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callback.onSuccess()
                return false
            }
        }).into(view)
    }
}
