/*
 * A Glide target that routes a loaded Bitmap by mode. Mode 0 sets up the crop screen of
 * CutPictureActivity, mode 1 shows the bitmap in an ImageView, and any other mode uploads it as a
 * texture to a GLImageView. Only mode 1 draws Glide's placeholders on start and on clear. The view
 * passed to the ViewTarget base is the one Glide sizes and tracks, while target is the object the
 * callbacks cast and use.
 */
package app.challenge

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import app.avatar4.ScreenUtils
import app.dispatch2.DispatchingAdapter
import app.gltexture.BitmapTexture
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.BindingHolder
import mobi.elmerio.selvolix.photoeditor.core.opengl.GLImageView
import mobi.elmerio.selvolix.pk.challenge.CutPictureActivity
import mobi.elmerio.selvolix.pk.challenge.utils.CustomPhotoView

class ImageLoadCallback : ViewTarget<View, Bitmap> {
    val mode: Int
    /**
     * This is typed as KeyEvent.Callback because both a View and an Activity implement it. Mode 0
     * casts it to CutPictureActivity, so a mode 0 target must come from the second constructor.
     */
    val target: KeyEvent.Callback

    constructor(target: View, mode: Int) : super(target) {
        this.mode = mode
        this.target = target
    }

    constructor(activity: CutPictureActivity, view: CustomPhotoView) : super(view) {
        this.mode = 0
        this.target = activity
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        when (mode) {
            0 -> {}
            // Mode 1 shows the placeholder on clear, so the ImageView no longer shows the released
            // bitmap.
            1 -> { (target as ImageView).setImageDrawable(placeholder) }
            else -> {}
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        when (mode) {
            0 -> {  }
            1 -> { (target as ImageView).setImageDrawable(placeholder) }
            else -> {  }
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (mode) {
            0 -> {
                val bitmap = resource as Bitmap
                val cutPicActivity = target as CutPictureActivity

                val left = cutPicActivity.scopeBox.left
                val top = cutPicActivity.scopeBox.top

                // The scope box's left and top insets are applied as padding on both opposite
                // sides, so the picture fits inside the screen minus those insets.
                cutPicActivity.photoView.setPadding(
                    left,
                    top,
                    left,
                    top
                )
                cutPicActivity.photoView.setImageBitmap(bitmap)
                cutPicActivity.photoView.setOnTouchDownListener(BindingHolder(cutPicActivity, 14))
                cutPicActivity.photoView.setOnTouchUpListener(DispatchingAdapter(cutPicActivity, 15))
                val boxHeight = cutPicActivity.scopeBox.height
                val boxWidth = cutPicActivity.scopeBox.width
                // Zero sizes skip the zoom setup, which would otherwise divide by zero.
                if (boxHeight > 0 && boxWidth > 0 && bitmap.width > 0 && bitmap.height > 0) {
                    val heightWidthRatio = bitmap.height.toFloat() / bitmap.width
                    // Smallest zoom at which the fitted picture still covers the scope box
                    var smallestZoom = 0f
                    // Tall pictures, with height over 1.5 times width, are fitted by height, and
                    // the zoom makes their fitted width match boxWidth. Other pictures are fitted
                    // by width, and the zoom matches boxHeight. Example: a 1000x1000 bitmap with
                    // screen width 1080 and left 90 gives a fitted height of 900, so a boxHeight
                    // of 900 gives zoom 1.0.
                    if (heightWidthRatio > 1.5f) {
                        smallestZoom =
                            boxWidth / ((ScreenUtils.screenHeight().toFloat() - top * 2) * bitmap.width / bitmap.height)
                    } else {
                        smallestZoom =
                            boxHeight / ((ScreenUtils.screenWidth().toFloat() - left * 2) * bitmap.height / bitmap.width)
                    }
                    // This keeps minimum below medium below maximum. With medium 1.75, maximum 3
                    // and zoom 2.5, medium becomes 3.5 and maximum becomes 4.5.
                    if (smallestZoom > cutPicActivity.photoView.mediumScale) {
                        if (smallestZoom + 1 >= cutPicActivity.photoView.maximumScale) {
                            cutPicActivity.photoView.maximumScale = 1 + (smallestZoom + 1)
                        }
                        (smallestZoom + 1).also { cutPicActivity.photoView.mediumScale = it }
                    }
                    cutPicActivity.photoView.minimumScale = smallestZoom
                    cutPicActivity.photoView.attacher?.setScale(smallestZoom)
                }

                // Done is enabled and the loading overlay removed only after a bitmap has been
                // placed.
                cutPicActivity.doneText.isEnabled = true
                cutPicActivity.loadingAnimation?.cancel()
                cutPicActivity.loadingBackground.visibility = View.GONE
            }
            1 -> {
                val bitmap = resource as Bitmap
                (target as ImageView).setImageBitmap(bitmap)
            }
            else -> {
                val bitmap = resource as Bitmap
                val bitmapTexture = BitmapTexture(bitmap)
                (target as GLImageView).setSource(bitmapTexture)
            }
        }
    }

    private fun showPlaceholder(placeholder: Drawable?) {

    }

    private fun showLoading(placeholder: Drawable?) {

    }

    private fun showFallback(placeholder: Drawable?) {

    }

    private fun showError(placeholder: Drawable?) {

    }

    private fun clearImage(placeholder: Drawable?) {

    }
}
