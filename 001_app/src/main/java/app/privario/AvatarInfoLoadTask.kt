package app.privario

import android.os.Handler
import android.os.Looper
import app.clothes2.ClothesSelectionState

/**
 * Loads the current avatar (from the database on first use) off the main thread, then hands a copy
 * to [listener] on the main thread. [kind] is kept as the caller passes it.
 */
class AvatarInfoLoadTask(private val holder: EditorViewHolder, private val listener: AvatarLoadListener, private val kind: Int) : Runnable {
    override fun run() {
        val info = ClothesSelectionState.copy(holder.getCurrentAvatarInfo())
        Handler(Looper.getMainLooper()).post { listener.onLoaded(info) }
    }
}
