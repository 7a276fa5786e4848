package clothesentry

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/** One clothes unit in a list, with the unit's info (ClothesFilterLambda mode 0 keeps the visible ones). */
class ClothesEntry(val info: ClothesUIUnitInfo)

/** A unit is visible unless it is marked hidden. */
val ClothesUIUnitInfo.visible: Boolean get() = !hidden
