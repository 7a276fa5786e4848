package loading

import app.clothes2.ClothesCallback
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/** A clothes-unit test under the name onItem: the binder's test of each unit calls it. */
interface ClothesItemCallback : ClothesCallback {
    fun onItem(info: ClothesUIUnitInfo): Boolean

    override fun test(unit: ClothesUIUnitInfo): Boolean = onItem(unit)
}
