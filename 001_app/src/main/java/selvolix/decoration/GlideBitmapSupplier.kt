/*
 * Fetches one decoration item's image as a bitmap by blocking on a Glide load. It serves as the
 * supplier that DecorationBitmaps.loadScaledBitmap calls for each layer DecorationTask draws.
 */
package selvolix.decoration

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.selrodex.GlideRequestManager
import com.bumptech.glide.Priority
import decoration.style.DecorationStyleContent
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

private fun RequestOptions.withFormat(format: DecodeFormat) = format(format)

/**
 * DecorationTask passes slot 3 for the wall, 0 for the floor, 2 for the top right and 1 for the
 * bottom left. Every branch builds the same request, so the slot does not change the result.
 */
class GlideBitmapSupplier(
    val activity: FragmentActivity,
    val item: DecorationStyleContent,
    val slot: Int
) : () -> Bitmap? {

    override fun invoke(): Bitmap? = when (slot) {
        // Int.MIN_VALUE is Glide's original-size value, so the image is not downsampled before
        // scaling. get() waits for the load and throws if it fails, and DecorationTask's catch
        // turns that into false.
        0 -> (com.bumptech.glide.Glide.with(activity) as GlideRequestManager)
            .asBitmapRequest()
            .load(DecorationBitmaps.resolveIcon(item))
            .withSignature(Priority.IMMEDIATE)
            .applyRequestOptions(RequestOptions().withFormat(DecodeFormat.PREFER_ARGB_8888))
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get()

        1 -> (com.bumptech.glide.Glide.with(activity) as GlideRequestManager)
            .asBitmapRequest()
            .load(DecorationBitmaps.resolveIcon(item))
            .withSignature(Priority.IMMEDIATE)
            .applyRequestOptions(RequestOptions().withFormat(DecodeFormat.PREFER_ARGB_8888))
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get()

        2 -> (com.bumptech.glide.Glide.with(activity) as GlideRequestManager)
            .asBitmapRequest()
            .load(DecorationBitmaps.resolveIcon(item))
            .withSignature(Priority.IMMEDIATE)
            .applyRequestOptions(RequestOptions().withFormat(DecodeFormat.PREFER_ARGB_8888))
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get()

        else -> (com.bumptech.glide.Glide.with(activity) as GlideRequestManager)
            .asBitmapRequest()
            .load(DecorationBitmaps.resolveIcon(item))
            .withSignature(Priority.IMMEDIATE)
            .applyRequestOptions(RequestOptions().withFormat(DecodeFormat.PREFER_ARGB_8888))
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get()
    } as Bitmap?
}
