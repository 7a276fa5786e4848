/*
 * Listens to Glide loads for GoodDetailDialog. Kind 0 ignores a successful load, while any other
 * kind hides the loading, parent and failure views and detaches the loading view's animation. Both
 * kinds call showLoadFailure on failure. Every callback returns false, so Glide still carries out
 * its default handling of the target.
 */
package app.selvolix.dialog

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Kind 0 hears the frame's picture (a Bitmap), kind 1 the avatar's sticker (a Drawable): T is what the load gives. */
class ImageLoadListener<T : Any>(private val dialog: GoodDetailDialog, private val kind: Int) : RequestListener<T> {

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            // The frame picture is not tied to the loading indicator, so its success changes
            // nothing.
            0 -> return false
            else -> {
                dialog.loadParentView.visibility = View.GONE
                dialog.frameLoading.visibility = View.GONE
                dialog.loadFail.visibility = View.GONE
                dialog.frameLoading.animation = null
            }
        }
        return false
    }

    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> GoodDetailDialog.showLoadFailure(dialog)
            else -> GoodDetailDialog.showLoadFailure(dialog)
        }
        return false
    }
}
