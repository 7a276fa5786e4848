package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.content.ContentUris
import android.database.Cursor
import android.media.MediaScannerConnection
import android.provider.MediaStore
import app.resource.meta.BackgroundImageItem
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

    /** The watermarked copy, under the name the photo share task (ShareImageTask) calls it by. */
    @JvmStatic
    fun copyBitmap(bitmap: Bitmap?): Bitmap? = addWatermark(bitmap)

    /** Hands the shared photo file to the media scanner, so the system's media store records it. */
    @JvmStatic
    fun recordShare(path: String) {
        MediaScannerConnection.scanFile(BaseApplication.instance, arrayOf(path), null, null)
    }

    /**
     * The device photos of a MediaStore query with columns date_modified, _data and _id, in cursor
     * order: each a "userphoto" item of its file path, with its content uri (used on API 29).
     */
    @JvmStatic
    fun toList(cursor: Cursor?): ArrayList<BackgroundImageItem> {
        val items = ArrayList<BackgroundImageItem>()
        if (cursor == null) return items
        val dataColumn = cursor.getColumnIndexOrThrow("_data")
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        while (cursor.moveToNext()) {
            val path = cursor.getString(dataColumn) ?: continue
            val item = BackgroundImageItem("userphoto", path, path)
            item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn))
            items.add(item)
        }
        return items
    }
}
