package app.decoration4

import decoration.style.DecorationStyleContent
import app.imaging.ClothesQueryHelper
import E.E_2
import V.h_2
import U.f
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Listener for WallpaperView loads; kind 0 also positions the view from the item's left and top.
 */
class ViewImageRequestListener(
    private val owner: WallpaperView,
    private val item: DecorationStyleContent,
    private val view: ImageView,
    private val kind: Int
) : f {
    /**
     * Both kinds report failure identically so the view model never stays in a started state.
     */
    override fun e(e: E_2?, model: Any, target: h_2) {
        when (kind) {
            0 -> {
                val vm = owner.viewModel
                vm.onLoadFailed(item)
            }
            else -> {
                val vm = owner.viewModel
                vm.onLoadFailed(item)
            }
        }
    }

    override fun a(resource: Any?, model: Any, target: h_2, dataSource: Int) {
        when (kind) {
            0 -> {
                val bitmap = resource as Bitmap
                val icon = bitmap
                val scaled = ClothesQueryHelper.scaleBitmap(icon)
                // A null from scaleBitmap is treated as a failed load and the view keeps its
                // previous image.
                if (scaled != null) {
                    view.setImageBitmap(scaled)
                    // Offsets are multiplied by the same scale factor as the bitmap so position
                    // stays in proportion to size.
                    view.setTranslationX(item.left * ClothesQueryHelper.scaleFactor())
                    view.setTranslationY(item.top * ClothesQueryHelper.scaleFactor())
                    val vm = owner.viewModel
                    vm.onLoadSucceeded(item)
                } else {
                    val vm = owner.viewModel
                    vm.onLoadFailed(item)
                }
            }
            else -> {
                // Home images are only scaled, not translated, since they fill their slot.
                val bitmap = resource as Bitmap
                val icon = bitmap
                val scaled = ClothesQueryHelper.scaleBitmap(icon)
                if (scaled != null) {
                    view.setImageBitmap(scaled)
                    val vm = owner.viewModel
                    vm.onLoadSucceeded(item)
                } else {
                    val vm = owner.viewModel
                    vm.onLoadFailed(item)
                }
            }
        }
    }
}
