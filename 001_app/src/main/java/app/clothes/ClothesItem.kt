package app.clothes

import mobi.elmerio.libmoji.data.RawPriceInfo

/**
 * An item that can be bought in the shop: its category ("clothes", "feature", "decoration"), its
 * unit type, its id as a string and its raw price.
 */
interface ClothesItem {
    val category: String
    val type: String
    val idString: String
    val rawPriceInfo: RawPriceInfo
}
