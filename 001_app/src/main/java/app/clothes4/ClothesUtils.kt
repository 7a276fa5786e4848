/*
 * Helpers for clothes categories: a lazily built list of category keys, a lookup of units named in
 * a saved map, and checks on tops and coat values. collectClothes resolves each category key from
 * TestSolutionUtils to the unit whose unitID matches the stored value.
 */
package app.clothes4

import app.clothes.data.ClothesCategoryIndex
import app.core.AppUtils
import app.core.TestSolutionUtils
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

object ClothesUtils {

    private val clothesListLazy by AppUtils.createSynchronizedLazy(CategoryNamesProvider)

    /** The clothes categories in their fixed display order. */
    @JvmName("getClothesList")
    fun getClothesListLazy(): List<String> = clothesListLazy

    fun collectClothes(categories: ClothesCategoryIndex): ArrayList<ClothesUIUnitInfo> {
        val map = TestSolutionUtils.loadWinClothesMap()
        val res = arrayListOf<ClothesUIUnitInfo>()
        if (map.isNotEmpty()) {
            // Entries with no matching unit are skipped, so the result can be shorter than the
            // map; an empty map yields an empty list.
            for ((key, value) in map) {
                val infos = categories.findCategory(key).units
                var tmp: ClothesUIUnitInfo? = null
                for (d in infos) {
                    if (d.unitID == value) {
                        tmp = d
                        break
                    }
                }
                tmp?.let { info ->
                    res.add(info)
                }
            }
        }
        return res
    }

    /**
     * True only when coat is present and exactly 0.0 while tops is absent or differs from it. For
     * example, {tops:1.0, coat:0.0} gives true and {tops:0.0, coat:0.0} gives false; a null map
     * gives false.
     */
    fun isCoatOnly(v: Map<String, Double>?): Boolean {
        val top = v?.get("tops")
        val coat = v?.get("coat")
        val topNull = top == null
        val coatNull = coat == null
        if (topNull && !coatNull || !topNull && coatNull || !topNull && !coatNull && top != coat) {
            return (coat==0.0)
        }
        if (topNull && coatNull) {
            return false
        }
        return false
    }
    /**
     * Mirror of isCoatOnly with the roles of tops and coat swapped.
     */
    fun isTopsOnly(v: Map<String, Double>?): Boolean {
        val top = v?.get("tops")
        val coat = v?.get("coat")
        val topNull = top == null
        val coatNull = coat == null
        if (topNull && !coatNull || !topNull && coatNull || !topNull && !coatNull && top != coat) {
            return (top==0.0)
        }
        if (topNull && coatNull) {
            return false
        }
        return false
    }
}
