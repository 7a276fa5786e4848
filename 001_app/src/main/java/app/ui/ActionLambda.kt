package app.ui

import android.graphics.Bitmap
import mobi.elmerio.selvolix.camera.multiface.FaceAvatarView

/** A click action; kind 8 retries a face's avatar from its cropped photo. */
class ActionLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> (target as FaceAvatarView).uploadScan(argument as Bitmap)
        }
        return Unit
    }
}
