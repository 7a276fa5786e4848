package banner

import android.os.Handler
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the next placeholder image of the list in the banner's place every 30 seconds.
 */
class BannerRotator(
    private val images: List<Int>,
    private val imageView: ImageView,
    private val handler: Handler,
) : Runnable {
    private var index = 0

    override fun run() {
        index = (index + 1) % images.size
        Glide.with(imageView).load(images[index]).centerCrop().into(imageView)
        handler.postDelayed(this, 30000)
    }
}
