package app.privario

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Preloads the preview images of clothes, given the clothes lists by category.
 */
interface ClothesImageLoader {
    fun preloadImages(map: HashMap<String?, List<ClothesUIUnitInfo>?>)
}
