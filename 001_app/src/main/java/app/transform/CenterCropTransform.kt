package app.transform

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** The game's picture crops: reward icons and the full avatar image are center-cropped to their view. */
object CenterCropTransform {
    @JvmField
    val ICON = CenterCrop()

    @JvmField
    val FULL_IMAGE = CenterCrop()

    /** A new center crop, for the callers that build one per request. */
    operator fun invoke(): CenterCrop = CenterCrop()
}
