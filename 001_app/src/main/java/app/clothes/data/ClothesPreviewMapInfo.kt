/*
 * Wraps one untyped map whose keys and values may be of any type.
 */
package app.clothes.data

data class ClothesPreviewMapInfo(
    val clothesPreviewYamlMap: Map<*, *>,
)
