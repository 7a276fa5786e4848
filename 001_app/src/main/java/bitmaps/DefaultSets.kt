package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.di.BaseApplication
import mobi.elmerio.selvolix.R
import java.io.File
import java.io.FileOutputStream

/** Bitmap steps of the challenge photo cache: the watermarked copy of a submitted photo. */
object DefaultSets {

    /** A copy of the photo with the paw watermark in its bottom-right corner; null stays null. */
    @JvmStatic
    fun addWatermark(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val watermark = BitmapFactory.decodeResource(BaseApplication.instance.resources, R.drawable.profile_paw_watermark)
            ?: return output
        Canvas(output).drawBitmap(
            watermark,
            (output.width - watermark.width).toFloat(),
            (output.height - watermark.height).toFloat(),
            null
        )
        return output
    }

    /** Writes the bitmap to path, as PNG when png is true and JPEG otherwise; false when it failed. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, png: Boolean, path: String): Boolean {
        if (bitmap == null) return false
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: Exception) {
            false
        }
    }
}
