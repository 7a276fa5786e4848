/*
 * One scheme: an id, an untyped color list and nested string replacement maps.
 */
package app.clothes.data

data class ClothesSchemeItem(
    val schemeId: String,
    val displayColor: List<*>,
    val replaceColorMap: Map<String, Map<String, String>>,
)
