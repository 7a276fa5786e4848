/*
 * Holds four id-keyed sparse arrays, one each for the wall, floor, top-right and bottom-left
 * slots.
 */
package app.decoration5

import androidx.collection.SparseArrayCompat

data class Decoration2Mapping(
    val wallIdMap: SparseArrayCompat<Any>,
    val floorIdMap: SparseArrayCompat<Any>,
    val topRightIdMap: SparseArrayCompat<Any>,
    val bottomLeftIdMap: SparseArrayCompat<Any>
) {
    /** The names the price lookup (ClothesQueryHelper.buildDecorationInfo) reads. */
    val wallMapping: SparseArrayCompat<Any> get() = wallIdMap
    /**
     * Each alias returns the very array passed to the constructor, so edits made through either
     * name are seen by both.
     */
    val floorMapping: SparseArrayCompat<Any> get() = floorIdMap
    val topRightMapping: SparseArrayCompat<Any> get() = topRightIdMap
    val bottomLeftMapping: SparseArrayCompat<Any> get() = bottomLeftIdMap
}
