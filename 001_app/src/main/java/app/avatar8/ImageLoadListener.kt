package app.avatar8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Runs listener after every successful load. kind only decides whether a Drawable or a Bitmap is
 * expected.
 */
class ImageLoadListener : U.f {
    private val listener: () -> Unit
    private val kind: Int
    constructor(listener: () -> Unit, kind: Int) {
        this.listener = listener
        this.kind = kind
    }

    override fun a(resource: Any?, model: Any, target: V.h_2, dataSource: Int) {
        when (this.kind) {
            0 -> {
                resource as Drawable
                listener.invoke()
            }

            1 -> {
                resource as Bitmap
                listener.invoke()
            }

            else -> {
                resource as Bitmap
                listener.invoke()
            }
        }
    }

    /**
     * Failures are ignored, so listener never runs when a load fails.
     */
    override fun e(exception: E.E_2?, model: Any, target: V.h_2) {
    }

    private fun onLoadFailedIgnored(exception: E.E_2?, model: Any?, target: V.h_2?) {
    }

    private fun onLoadClearedIgnored(exception: E.E_2?, model: Any?, target: V.h_2?) {
    }
}
