/*
 * Chooses a random priced suit item restricted to a given list of ids. It gathers the units of
 * every category named "suit", keeps those whose id appears in ids, and then keeps those that
 * PriceUtils.hasCost accepts for the price CoinViewModel computes. It returns one of them with the
 * group list and clothes filter, or null.
 */
package app.avatar4

import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import kotlin.random.Random

class SuitIdFilter(val groupList: ClothesCategoryIndex, val clothesFilter: ClothesIndex, val ids: List<String>) {
    fun load(): Triple<ClothesUIUnitInfo?, ClothesCategoryIndex?, ClothesIndex>? {
        val categories: List<ClothesCategory> = groupList.groupList
        val items: MutableList<ClothesCategory> = ArrayList()
        for (cat in categories) {
            if (cat.name == "suit") {
                items.add(cat)
            }
        }

        val units: MutableList<ClothesUIUnitInfo> = ArrayList()
        for (category in items) {
            units.addAll(category.clothesList)
        }

        val filterableList: MutableList<ClothesUIUnitInfo> = ArrayList()
        for (unit in units) {
            // ids.contains scans the list once per unit; an empty ids list leaves nothing to pick,
            // so load returns null.
            if (ids.contains(unit.id)) {
                filterableList.add(unit)
            }
        }

        // Despite its name, this list holds the units that have a cost, which are the only ones
        // eligible for the pick.
        val freeList: MutableList<ClothesUIUnitInfo> = ArrayList()
        for (unit in filterableList) {
            val price = CoinViewModel.getInstance().computeClothesPrice(unit, groupList, clothesFilter)
            if (PriceUtils.hasCost(price)) {
                freeList.add(unit)
            }
        }

        if (freeList.isEmpty()) {
            return null
        } else {
            return Triple<ClothesUIUnitInfo?, ClothesCategoryIndex?, ClothesIndex>(
                freeList.random(Random.Default),
                groupList,
                clothesFilter
            )
        }
    }
}
