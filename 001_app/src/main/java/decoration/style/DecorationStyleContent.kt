package decoration.style

import mobi.elmerio.libmoji.data.RawPriceInfo

/**
 * Equality covers every field, so any change yields a content payload.
 */
data class DecorationStyleContent(
    @JvmField val decorationType: String,
    @JvmField val id: Int,
    val icon: String,
    val rawPriceInfo: RawPriceInfo,
    val top: Int,
    val left: Int,
) {
    /** The view model's names for the type and the image of this content. */
    val flagInfo: String get() = decorationType
    val content: String get() = icon

    /** The names the price lookup (ClothesQueryHelper.buildDecorationInfo) reads. */
    val category: String get() = decorationType
    val price: RawPriceInfo get() = rawPriceInfo
}
