/*
 * Chooses a size spec for a bitmap from its width/height ratio and posts an AddTextRunnable with
 * the view, spec and bitmap. If no ratio band matches, the bitmap is set directly.
 */
package ui.image

import android.graphics.Bitmap
import android.widget.ImageView

import app.addtext.AddTextRunnable

object BitmapLayoutHelper {

    /**
     * 按图片宽高比选取对应的尺寸规格，并在 ImageView 上异步应用；没有匹配的规格时直接设置图片
     */
    @JvmStatic
    fun setAdjustedBitmap(imageView: ImageView?, bitmap: Bitmap) {
        imageView ?: return

        val width = bitmap.width
        val height = bitmap.height

        val map = mutableMapOf<Int, ImageLayoutSpec>()
        map[2] = ImageLayoutSpec(166f, 166f, 21f)
        map[0] = ImageLayoutSpec(120f, 180f, 12f)
        map[1] = ImageLayoutSpec(126f, 168f, 23f)
        map[3] = ImageLayoutSpec(168f, 126f, 56f)
        map[4] = ImageLayoutSpec(180f, 120f, 61f)

        val aspectRatio = width.toFloat() / height.toFloat()

        // The bands share endpoints, so the earlier branch wins: exactly 0.875 selects map[1]. A
        // zero height gives Infinity or NaN, which match no band.
        val taskAdapter = when (aspectRatio) {
            in 0f..0.71000004f -> map[0]
            in 0.71000004f..0.875f -> map[1]
            in 0.875f..1.165f -> map[2]
            in 1.165f..1.415f -> map[3]
            in 1.415f..Float.MAX_VALUE -> map[4]
            else -> null
        }
        taskAdapter?.let {
            imageView.post(AddTextRunnable(4, imageView, it, bitmap))
        } ?: imageView.setImageBitmap(bitmap)

    }


}
