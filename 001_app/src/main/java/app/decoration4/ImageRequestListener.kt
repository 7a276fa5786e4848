/*
 * Reports the outcome of an image load to the owner's view model. For bitmap loads it also scales
 * the result and shows it in the icon view. Kind 0 expects a Bitmap from a submit()ted request and
 * does its work on the main thread. Any other kind expects a Drawable from a request that Glide
 * puts into its view itself. Both callbacks return false, so Glide still goes on to hand the
 * resource or the failure to its target.
 */
package app.decoration4

import decoration.style.DecorationStyleContent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import app.ads.util.MainThreadUtils

class ImageRequestListener(
    private val owner: FaceScreenState,
    private val item: DecorationStyleContent,
    private val kind: Int
) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        when (kind) {
            // Kind 0's load is submit()ted, so Glide calls back on its own thread: the view and the load state are
            // set on the main thread.
            0 -> MainThreadUtils.runOnMainThread {
                val vm = owner.viewModel
                vm.onLoadFailed(item)
            }
            else -> {
                val vm = owner.viewModel
                vm.onLoadFailed(item)
            }
        }
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> MainThreadUtils.runOnMainThread {
                val bitmap = resource as Bitmap
                val icon = bitmap
                // Scaling multiplies both sides by s, so a 100×50 bitmap with s = 2 becomes
                // 200×100. The last createBitmap argument filters the scaled pixels.
                val s = FaceScreenState.scale.value
                val width = bitmap.width
                val height = bitmap.height
                var result: Bitmap? = null
                // Scaling may run out of memory; that is reported as a failed load
                try {
                    val x = Matrix()
                    x.postScale(s, s)
                    result = Bitmap.createBitmap(icon, 0, 0, width, height, x, true)
                } catch (e: OutOfMemoryError) {
                }
                if (result != null) {
                    owner.binding.iconView.setImageBitmap(result)
                    val vm = owner.viewModel
                    vm.onLoadSuccess(item)
                } else {
                    val vm = owner.viewModel
                    vm.onLoadFailed(item)
                }
            }
            else -> {
                // The cast needs the request to have been made without asBitmap(). Glide sets the
                // drawable on the view itself, so only success is reported here.
                val drawable = resource as Drawable
                val vm = owner.viewModel
                vm.onLoadSuccess(item)
            }
        }
        return false
    }
}
