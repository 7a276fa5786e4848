package app.dispatch5

/**
 * A saved photo-editor work ready to share: the copies with and without watermark and the small
 * feedback copy, the edit category, the joined sticker tags and the count of special stickers, and
 * whether the picture has the 2:3 shape that challenges accept.
 */
class PhotoShareItem(
    @JvmField val watermarkPath: String,
    @JvmField val noWatermarkPath: String,
    @JvmField val feedbackPath: String?,
    @JvmField val category: String?,
    @JvmField val stickerTags: String,
    @JvmField val stickerCount: Int,
    @JvmField val isValidateRadio: Boolean
) {
    /** Set once the pair of copies is stored for a challenge upload. */
    @JvmField var pairPath: String? = null

    /** The work itself is the copy without watermark. */
    val workPath: String? get() = noWatermarkPath

    /** Special stickers placed in the work (the watermark is used when there are any). */
    val shareCount: Int get() = stickerCount
}
