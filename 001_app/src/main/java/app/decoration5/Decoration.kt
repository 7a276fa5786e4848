/*
 * Immutable record of one decoration item, exposed through ClothesItem with its numeric id as
 * idString.
 */
package app.decoration5

import app.clothes.ClothesItem
import mobi.elmerio.libmoji.data.RawPriceInfo

data class Decoration(
    @JvmField
    val id: Int,
    @JvmField
    val icon: String,
    val version: String,
    override val rawPriceInfo: RawPriceInfo,
    val release: Long,
    val tags: List<String>
) : ClothesItem {

    override val category: String
        get() = "decoration"

    /**
     * This type differs from Background's, while the category is shared.
     */
    override val type: String
        get() = "selvolixDecoration"

    override val idString: String
        get() = id.toString()
}
