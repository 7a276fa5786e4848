/*
 * Picks a random sticker item off the main thread and decodes its image file. It then redraws the
 * image as a rounded, white-backed square and hands the result, with the item, to
 * RateAlertState.setLoadedFlag on the main thread. Each drawing stage catches OutOfMemoryError and
 * passes null on, and a null final result posts nothing.
 */
package app.ratealert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.avatar6.AvatarHelper
import app.clothes2.ClothesSelectionState
import com.applovin.impl.S1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadStickerLauncher(
    selectionState: ClothesSelectionState,
    alertState: RateAlertState
) {
    withContext(Dispatchers.Default) {
        val item = AvatarHelper.pickRandomStickerItem(selectionState) ?: return@withContext
        val path = item.getImagePath(selectionState)!!
        var source: Bitmap? = null
        // An empty path or a false S1_2.w check leaves source null, so no bitmap is built.
        if (path.isNotEmpty() && S1_2.w(path)) {
            source = BitmapFactory.decodeFile(path)
        }
        val result: Bitmap? = if (source != null) {
            // Draw the sticker onto a white 300x300 square
            var scaled: Bitmap? = null
            try {
                val px = 300
                // RGB_565 has no alpha channel, so the white fill makes the whole square opaque.
                val result = Bitmap.createBitmap(px, px, Bitmap.Config.RGB_565)
                val canvas = Canvas(result)
                canvas.drawColor(-1)
                val paint = Paint()
                paint.isAntiAlias = true

                val from = Rect(0, 0, source.width, source.height)
                // The whole source is stretched into the square without keeping its aspect ratio:
                // a 600x300 sticker is scaled by 0.5 across and 1.0 down.
                val to = RectF(Rect(0, 0, px, px))
                canvas.drawBitmap(source, from, to, paint)
                scaled = result
            } catch (e: OutOfMemoryError) {
                scaled = null
            }

            // Clip the square to rounded corners
            var rounded: Bitmap? = null
            if (scaled != null) {
                try {
                    // ARGB_8888 keeps the corners outside the rounded rectangle transparent.
                    val result = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(result)
                    val paint = Paint()
                    paint.isAntiAlias = true

                    val from = RectF(Rect(0, 0, scaled.width, scaled.height))
                    val to = AvatarHelper.margin.toFloat()
                    // The rounded rectangle, with AvatarHelper.margin as both corner radii, is
                    // drawn first as the mask; SRC_IN then keeps the square's pixels only inside
                    // it.
                    canvas.drawRoundRect(from, to, to, paint)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(scaled, 0f, 0f, paint)
                    rounded = result
                } catch (e: OutOfMemoryError) {
                    rounded = null
                }
            }

            // rounded may be null here after an OutOfMemoryError or a failed first stage.
            AvatarHelper.padToSquare(rounded)
        } else {
            null
        }
        if (result != null) {
            withContext(Dispatchers.Main) {
                alertState.setLoadedFlag(result, item)
            }
        }
    }
}
