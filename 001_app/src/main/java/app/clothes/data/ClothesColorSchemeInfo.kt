/*
 * Groups lists of clothes scheme items, each list under a string key.
 */
package app.clothes.data

data class ClothesColorSchemeInfo(
    val schemeMap: Map<String, List<ClothesSchemeItem>>,
)
