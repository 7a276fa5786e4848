package app.avatar.render

import android.graphics.Paint

/** Shared paints of the avatar renderer. */
object AvatarPaints {
    /** Smooth bitmap drawing: anti-aliased and filtered. */
    @JvmField
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
