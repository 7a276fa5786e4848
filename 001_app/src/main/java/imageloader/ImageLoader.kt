/*
 * Loads a photo template's thumbnail url into an ImageView with Glide and calls the listener's
 * onSuccess when the image is ready. A null view loads nothing.
 */
package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.privario.AvatarLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem

/** Loads a photo template's thumbnail into its row; the listener hears when it is shown. */
object ImageLoader {
    @JvmStatic
    fun loadInto(view: ImageView?, item: PrivaRioItem, listener: AvatarLoadListener) {
        if (view == null) return
        Glide.with(view).load(item.thumbUrl).listener(object : RequestListener<Drawable> {
            // A failure is not passed to the listener; returning false leaves Glide to handle it
            // as usual.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener.onSuccess()
                // Returning false lets Glide still set the drawable on the view.
                return false
            }
        }).into(view)
    }
}
