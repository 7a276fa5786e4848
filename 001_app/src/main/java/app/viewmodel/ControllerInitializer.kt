package app.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import app.avatar4.ScreenUtils
import app.shape.ShapeExtras
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The lazy parts of an activity-built PhotoEditorController. Kind 0 builds the target the sticker
 * bitmaps load into; the other kinds (1, 3 and 5) have no part in this controller and give null.
 */
class ControllerInitializer(private val controller: PhotoEditorController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BitmapTarget(controller.binding.root, controller)
        else -> null
    }
}

/** The editing area's size: the canvas size of the screen. */
class DefaultSizeInitializer : () -> Int {
    override fun invoke(): Int = ScreenUtils.canvasSize()

    companion object {
        @JvmField
        val INSTANCE = DefaultSizeInitializer()
    }
}

/**
 * Hands each loaded sticker bitmap to the controller as a new shape, with the shape extras the
 * request set on [data]; a load with no extras is ignored.
 */
class BitmapTarget(view: View, private val controller: PhotoEditorController) : CustomViewTarget<View, Bitmap>(view) {
    var data: Any? = null

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val extras = data as ShapeExtras? ?: return
        controller.addShape(extras, resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceCleared(placeholder: Drawable?) {}
}
