package clothesutil

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import newitems.NewItemStore

object ClothesUtils {
    /** A unit shows the "new" badge while its id is in the new-item list. */
    fun hasNewBadge(info: ClothesUIUnitInfo): Boolean = NewItemStore.newIds.contains(info.unitID)
}
