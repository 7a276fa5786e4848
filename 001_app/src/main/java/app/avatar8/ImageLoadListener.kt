/*
 * A Glide request listener that runs a callback when an image is ready. All three kinds invoke the
 * callback; they differ only in the resource type they check. Kind 0 expects a Drawable and the
 * others expect a Bitmap, so a resource of another type throws ClassCastException before the
 * callback runs.
 */
package app.avatar8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Any> {
    private val listener: () -> Unit
    private val kind: Int
    constructor(listener: () -> Unit, kind: Int) {
        this.listener = listener
        this.kind = kind
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (this.kind) {
            0 -> {
                resource as Drawable
                listener.invoke()
            }

            1 -> {
                resource as Bitmap
                listener.invoke()
            }

            else -> {
                resource as Bitmap
                listener.invoke()
            }
        }
        return false
    }

    /**
     * A failed load never invokes the callback. Returning false here and on success lets Glide set
     * the resource or the error drawable on the target itself.
     */
    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean = false

    private fun onLoadFailedIgnored(exception: GlideException?, model: Any?, target: Target<Any>?) {
    }

    private fun onLoadClearedIgnored(exception: GlideException?, model: Any?, target: Target<Any>?) {
    }
}
