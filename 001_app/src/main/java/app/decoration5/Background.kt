/*
 * Immutable record of one background item, exposed to ClothesItem code under the category
 * "decoration".
 */
package app.decoration5

import app.clothes.ClothesItem
import mobi.elmerio.libmoji.data.RawPriceInfo

data class Background(
    @JvmField
    val id: Int,
    @JvmField
    val icon: String,
    val decorations: List<Any>,
    val version: String,
    override val rawPriceInfo: RawPriceInfo,
    val release: Long,
    val isHidden: Boolean,
    val tags: List<String>
) : ClothesItem {
    override val category: String
        get() = "decoration"

    /**
     * This fixed type tag tells backgrounds apart from Decoration items, which share the same
     * category.
     */
    override val type: String
        get() = "selvolixBackground"

    override val idString: String
        get() = id.toString()
}
