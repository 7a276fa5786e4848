package app.editor

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/** Receives the clothes units of each category, by category name (LoadStepCallback type 3). */
interface CategoryMapListener {
    fun onMapLoaded(map: HashMap<String, List<ClothesUIUnitInfo>>)
}
