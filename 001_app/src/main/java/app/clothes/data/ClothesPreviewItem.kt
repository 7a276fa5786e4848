/*
 * Immutable value holding a clothes id, preview type, padding size and skin flag.
 */
package app.clothes.data

data class ClothesPreviewItem(
    val clothesId: String,
    val previewType: String,
    val trimPaddingSize: Float,
    val isTransparentSkin: Boolean,
)
