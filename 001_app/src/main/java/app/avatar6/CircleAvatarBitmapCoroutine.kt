/*
 * Renders a circular avatar: a filled disc the size of AvatarHelper.sizeLarge, the source bitmap
 * scaled onto it, a ring stroke on the edge and a watermark in the bottom-right corner. The square
 * result goes through AvatarHelper.padToSquare. Any exception or OutOfMemoryError while drawing
 * yields null, so callers must handle a missing bitmap.
 */
package app.avatar6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import mobi.elmerio.selvolix.R

internal fun circleAvatarBitmapCoroutine(bitmap: Bitmap, context: Context): Bitmap? {
    try {
        val output = Bitmap.createBitmap(
            AvatarHelper.sizeLarge.toInt(),
            AvatarHelper.sizeLarge.toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val halfSize: Float = AvatarHelper.sizeLarge / 2.0f
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#f1c3a1")
        canvas.drawCircle(halfSize, halfSize, halfSize, paint)
        paint.reset()
        paint.isAntiAlias = true
        // Maps the source width onto the output width. For example, a 600-pixel-wide source with
        // sizeLarge 300 gives a scale of 0.5.
        val scale: Float = AvatarHelper.sizeLarge / bitmap.width
        // Square crop from the top-left corner, scaled to the circle size
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        canvas.drawBitmap(
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.width, matrix, true), 0f, 0f,
            paint
        )
        paint.reset()
        paint.color = Color.parseColor("#fff0e6")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = AvatarHelper.smallSpacing
        paint.isAntiAlias = true
        // The stroke is centered on the path. Shrinking the radius by half the stroke width keeps
        // the whole ring inside the canvas.
        canvas.drawCircle(
            halfSize,
            halfSize,
            halfSize - (AvatarHelper.smallSpacing / 2.0f),
            paint
        )
        val watermarkBitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.profile_paw_watermark)
        // Subtracting the decoded width and height places the watermark flush in the bottom-right
        // corner.
        canvas.drawBitmap(
            watermarkBitmap,
            AvatarHelper.sizeLarge - watermarkBitmap.width,
            AvatarHelper.sizeLarge - watermarkBitmap.height,
            paint
        )
        return AvatarHelper.padToSquare(output)
    } catch (e: OutOfMemoryError) {
        return null
    } catch (e: Exception) {
        return null
    }
}
