package generation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.bridge.MultiHandler
import avatar.AvatarCallback
import java.io.File

/**
 * Turns the face photo in file into an avatar for the view that handler holds (a MultiHandler over
 * a FaceAvatarView); the result goes to callback on the main thread.
 *
 * Stand-in: the face-to-avatar generation runs on the app's server, which is not part of this
 * build, so every task reports failure (the view then offers a retry).
 */
class AvatarTask(@JvmField val activity: Activity, @JvmField val file: File, @JvmField val handler: Any?) {
    @JvmField
    val callback: AvatarCallback = MultiHandler(this, null)

    fun start() {
        Handler(Looper.getMainLooper()).post { callback.onAvatarFailed() }
    }
}
