/*
 * Receives a decoded bitmap as a Glide view target and applies it to a ShapeEditPresenter
 * according to mode. The caller must set data before the load completes. Mode 0 adds a shape from
 * the bitmap, mode 2 trims the bitmap first, and mode 1 makes it the editor's new source image
 * under the title carried in the pair. On failure only mode 1 reacts: it swaps the sticker
 * holder's views to show a retry control bound to the pair's Bundle.
 */
package app.photoedit

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.action2.ActionLambda
import app.gltexture.BitmapTexture
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import app.shape.ShapeExtras
import app.core.AppUtils
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.view.StretchTextView

// Load target that hands loaded bitmaps to the shape editor; [mode] picks the handling.
class ImageLoadTarget(
    target: View,
    val editor: ShapeEditPresenter,
    val mode: Int
) : CustomViewTarget<View, Bitmap>(target) {

    // Payload of the current load: shape extras, or a (title, arguments) pair in mode 1.
    var data: Any? = null

    /**
     * Left empty because this target keeps no reference to the bitmap that would need dropping
     * when Glide clears it.
     */
    override fun onResourceCleared(errorDrawable: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (mode) {
            0 -> {
                val bitmap = resource as Bitmap
                val extras = data as ShapeExtras?
                if (extras != null) {
                    editor.addShapeFromBitmap(extras, bitmap)
                }
            }

            1 -> {
                val bitmap = resource as Bitmap
                // In mode 1, data must be a Pair of a String title and a Bundle; a null pair makes
                // the callback do nothing.
                val info = data as Pair<*, *>?
                if (info != null) {
                    val title = info.first as String
                    editor.currentTitle = title
                    editor.selectedFilterName = editor.activity.category
                    // A bitmap with an alpha channel marks the editor dirty, and an opaque one
                    // clears the flag.
                    editor.isDirty = bitmap.hasAlpha()
                    // The title becomes the category only when none is set yet, so an earlier
                    // choice survives later loads.
                    if (editor.selectedCategory == null) {
                        editor.selectedCategory = title
                    }
                    editor.zoomImageView.setSource(BitmapTexture(bitmap))
                    editor.historyManager.reset()
                    (editor.actionBar.doneButton as StretchTextView).alpha = 1.0f
                    (editor.actionBar.doneButton as StretchTextView).isClickable = true
                    val stickerView = editor.stickerHolder
                    (stickerView.cache as ConstraintLayout).visibility = View.GONE
                    (stickerView.context as AppCompatImageView).animation = null
                }
            }

            else -> {
                val bitmap = resource as Bitmap
                val extras = data as ShapeExtras?
                if (extras != null) {
                    val trimmed = AppUtils.trimBitmap(bitmap)
                    editor.addShapeFromBitmap(extras, trimmed)
                }
            }
        }
    }

    fun onPlaceholderSet(placeholder: Drawable?) {}

    override fun onLoadFailed(fallback: Drawable?) {
        // Modes 0 and 2 leave the view unchanged when a load fails.
        if (mode != 1) return
        val info = data as Pair<*, *>?
        if (info != null) {
            val extras = info.second as Bundle
            val stickerView = editor.stickerHolder
            (stickerView.context as AppCompatImageView).visibility = View.GONE
            (stickerView.context as AppCompatImageView).animation = null
            (stickerView.queue as ConstraintLayout).visibility = View.VISIBLE
            // The retry action is given the Bundle from the pair's second element, so a retry
            // reuses the same arguments.
            val retry = ActionLambda(3, editor, extras)
            ViewUtils.setSafeClick(stickerView.listener as AppCompatTextView, retry)
        }
    }
}
