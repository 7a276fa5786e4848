package app.selvolix.dialog

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val dialog: GoodDetailDialog, private val kind: Int) : RequestListener<android.graphics.Bitmap> {

    override fun onResourceReady(resource: android.graphics.Bitmap, model: Any, target: Target<android.graphics.Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            // Kind 0 ignores success. Other kinds clear every loading and failure view and detach
            // the loading animation.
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

    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<android.graphics.Bitmap>, isFirstResource: Boolean): Boolean {
        when (kind) {
            // Both kinds show the same failure state.
            0 -> GoodDetailDialog.showLoadFailure(dialog)
            else -> GoodDetailDialog.showLoadFailure(dialog)
        }
        return false
    }
}
