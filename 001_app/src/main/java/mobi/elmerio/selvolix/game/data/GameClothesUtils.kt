package mobi.elmerio.selvolix.game.data

import app.core.ShopUtils

/**
 * Reads a level's required-clothes shares (type to share, as SyviNexViewModel posts them): a type
 * is needed when its share is above 0.
 */
object GameClothesUtils {

    fun needsShoes(required: Map<String, Double>?): Boolean =
        required != null && ShopUtils.hasPositiveValue("shoes", required)

    /** The accessory types the outfit score counts: glasses, necklace and accessory. */
    fun needsAccessories(required: Map<String, Double>?): Boolean =
        required != null && listOf("glasses", "necklace", "accessory").any { ShopUtils.hasPositiveValue(it, required) }

    /** The clothes of a level's outfit: every unit of its categories, in category order. */
    fun getClothesUnits(outfit: app.clothes.data.ClothesCategoryIndex): List<mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo> =
        outfit.categories?.flatMap { it.units ?: emptyList() } ?: emptyList()
}
