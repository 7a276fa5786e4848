/*
 * Maps a decoration item to something an image loader can take, and scales a supplied bitmap by
 * one uniform factor; DecorationTask uses both for every layer it draws.
 */
package selvolix.decoration

import mobi.elmerio.selvolix.R
import android.graphics.Bitmap
import android.graphics.Matrix
import app.core.AppHelpers
import decoration.style.DecorationStyleContent

object DecorationBitmaps {

    fun resolveIcon(item: DecorationStyleContent): Any = when (item.icon) {
        "wall_home.webp"  -> R.drawable.wall_home
        "floor_home.webp" -> R.drawable.floor_home
        else              -> AppHelpers.buildIconUrl(item.id, item.icon)
    }

    fun loadScaledBitmap(scale: Float, supplier: () -> Bitmap?): Bitmap? {
        // A null from the supplier returns null before any matrix is built.
        val raw = supplier.invoke() ?: return null
        val matrix = Matrix().apply { setScale(scale, scale) }
        return Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true)
    }
}
