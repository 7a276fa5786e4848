/*
 * Builds Glide RequestOptions that center-crop and round the corners: 12dp for kind 0 and 14dp for
 * any other kind. As a () -> Any it can seed Kotlin's lazy, as RankListAdapter does.
 */
package app.challenge.adapter

import app.avatar4.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideOptionsProvider : () -> Any {

    private val type: Int

    constructor(kind: Int) : super() {
        type = kind
    }

    /**
     * Each call builds new options; the shared companion instances only fix the kind.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> RequestOptions().transform(
                CenterCrop(), RoundedCorners(
                    ScreenUtils.dpToPx(12),
                ),
            )

            else -> RequestOptions().transform(
                CenterCrop(), RoundedCorners(
                    ScreenUtils.dpToPx(14),
                ),
            )
        }
    }

    companion object {
        val SMALL_ROUNDED = GlideOptionsProvider(0)
        val LARGE_ROUNDED = GlideOptionsProvider(1)
    }
}
