package generation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.bridge.MultiHandler
import avatar.AvatarCallback
import java.io.File

/**
 * Stand-in for the app server's face-to-avatar generation (not to be had here).
 * Turns the face photo in file into an avatar for the view that handler holds (a MultiHandler over
 * a FaceAvatarView); the result goes to callback on the main thread.
 * Every task reports failure (the view then offers a retry).
 */
class AvatarTask(@JvmField val activity: Activity, @JvmField val file: File, @JvmField val handler: Any?) {
    @JvmField
    val callback: AvatarCallback = MultiHandler(this, null)

    fun start() {
        Handler(Looper.getMainLooper()).post { callback.onAvatarFailed() }
    }
}
