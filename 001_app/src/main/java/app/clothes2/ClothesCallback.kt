package app.clothes2

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * A test on one clothes unit, such as "is it priced" or "is it locked". The implementations name
 * it test, checkPrice or applyFlag; each defaults to the next, so an implementation overrides
 * the name it uses.
 */
interface ClothesCallback {
    fun test(unit: ClothesUIUnitInfo): Boolean = checkPrice(unit)

    fun checkPrice(unit: ClothesUIUnitInfo): Boolean = applyFlag(unit)

    fun applyFlag(info: ClothesUIUnitInfo): Boolean = false
}
