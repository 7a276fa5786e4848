package decoration.style

import mobi.elmerio.libmoji.data.RawPriceInfo

/**
 * Equality covers every field, so any change yields a content payload.
 */
data class DecorationStyleContent(
    val decorationType: String,
    val id: Int,
    val icon: String,
    val rawPriceInfo: RawPriceInfo,
    val top: Int,
    val left: Int,
)
