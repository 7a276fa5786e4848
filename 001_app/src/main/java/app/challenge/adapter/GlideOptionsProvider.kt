package app.challenge.adapter

import app.avatar4.ScreenUtils
import com.bumptech.glide.request.RequestOptions as CacheSignature
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

/**
 * Lazily builds shared Glide options. Kind 0 gives a 12dp rounded centre crop, and every other
 * kind gives 14dp.
 */
class GlideOptionsProvider : () -> Any {

    private val type: Int

    constructor(kind: Int) : super() {
        type = kind
    }

    override fun invoke(): Any {
        return when (type) {
            0 -> CacheSignature().transform(
                CenterCropTransform(), RoundedCornersTransform(
                    ScreenUtils.dpToPx(12),
                ),
            )

            else -> CacheSignature().transform(
                CenterCropTransform(), RoundedCornersTransform(
                    ScreenUtils.dpToPx(14),
                ),
            )
        }
    }

    companion object {
        /**
         * Shared instances, so adapters pass these to lazy and do not build new providers.
         */
        val SMALL_ROUNDED = GlideOptionsProvider(0)
        val LARGE_ROUNDED = GlideOptionsProvider(1)
    }
}
