/*
 * Finishes a bitmap load for one decoration image view of a WallpaperView. On success it sets the
 * bitmap returned by ClothesQueryHelper.scaleBitmap on the given view and reports success to the
 * owner's view model; otherwise it reports a failure. Kind 0 also moves the view to the item's
 * left and top offsets, and any other kind leaves its position alone. Both callbacks return false,
 * so Glide still completes its own target.
 */
package app.decoration4

import decoration.style.DecorationStyleContent
import app.avatar9.ClothesQueryHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import android.widget.ImageView
import app.ads.util.MainThreadUtils

class ViewImageRequestListener(
    private val owner: WallpaperView,
    private val item: DecorationStyleContent,
    private val view: ImageView,
    private val kind: Int
) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        // Both loads are submit()ted, so Glide calls back on its own thread: the views and the load states are
        // set on the main thread.
        MainThreadUtils.runOnMainThread { when (kind) {
            0 -> {
                val vm = owner.viewModel
                vm.onLoadFailed(item)
            }
            else -> {
                val vm = owner.viewModel
                vm.onLoadFailed(item)
            }
        } }
        return false
    }

    /**
     * Both kinds cast the resource to Bitmap, so the request must be made with asBitmap().
     */
    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        MainThreadUtils.runOnMainThread { when (kind) {
            0 -> {
                val bitmap = resource as Bitmap
                val icon = bitmap
                val scaled = ClothesQueryHelper.scaleBitmap(icon)
                // A null from scaleBitmap counts as a failed load, and the view keeps whatever
                // image it had before.
                if (scaled != null) {
                    view.setImageBitmap(scaled)
                    // Both offsets are multiplied by the same factor: left = 10 with a factor of 3
                    // moves the view 30 pixels to the right.
                    view.setTranslationX(item.left * ClothesQueryHelper.scaleFactor())
                    view.setTranslationY(item.top * ClothesQueryHelper.scaleFactor())
                    val vm = owner.viewModel
                    vm.onLoadSuccess(item)
                } else {
                    val vm = owner.viewModel
                    vm.onLoadFailed(item)
                }
            }
            else -> {
                val bitmap = resource as Bitmap
                val icon = bitmap
                val scaled = ClothesQueryHelper.scaleBitmap(icon)
                if (scaled != null) {
                    view.setImageBitmap(scaled)
                    val vm = owner.viewModel
                    vm.onLoadSuccess(item)
                } else {
                    val vm = owner.viewModel
                    vm.onLoadFailed(item)
                }
            }
        } }
        return false
    }
}
