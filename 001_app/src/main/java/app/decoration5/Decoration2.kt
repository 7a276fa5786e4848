/*
 * Priced decoration entry with an icon and top and left offsets.
 */
package app.decoration5

import mobi.elmerio.libmoji.data.RawPriceInfo

data class Decoration2(
    val id: Int,
    val icon: String,
    val rawPriceInfo: RawPriceInfo,
    val top: Int,
    val left: Int
)
