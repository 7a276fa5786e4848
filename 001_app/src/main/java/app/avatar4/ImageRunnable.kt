/*
 * Sets a bitmap on an ImageView when run. Kind 0 calls setImageBitmap directly; other kinds go
 * through ImageViewUtils.
 */
package app.avatar4

import android.graphics.Bitmap
import android.widget.ImageView
import com.applovin.impl.sdk.utils.ImageViewUtils

internal class ImageRunnable(private val imageView: ImageView, private val bitmap: Bitmap?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val iv = imageView
            iv.setImageBitmap(bitmap)
        } else {
            ImageViewUtils.b(imageView, bitmap)
        }
    }
}
