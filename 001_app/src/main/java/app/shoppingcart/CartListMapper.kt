/*
 * Derives the shopping cart's LiveData values from ClothesEditLog. Variant 0 reads clothesSource,
 * styleSource and idSet and writes one list of paid clothes and styles, each marked selected or
 * not. Any other variant reads itemsLive and sums that list into a ShoppingCartUIData. Both return
 * without writing when an input is still null, so the output keeps its last value until every
 * source has one.
 */
package app.shoppingcart

import androidx.lifecycle.MutableLiveData
import app.clothes.style.ClothesStyleItem
import app.coin.price.PriceUtils
import app.feature.ui.ClothesSaleState

class CartListMapper(
    val owner: ClothesEditLog,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.variant) {
            0 -> {
                val output = p1 as MutableLiveData<Any?>
                val clothesList = owner.clothesSource.value ?: return Unit
                val styleList = owner.styleSource.value ?: return Unit
                val idSet = owner.idSet.value ?: return Unit
                // Clothes list: only items that are not free; an item is selected unless its unit id is in idSet
                val clothes = clothesList.filter {
                    !PriceUtils.isFree(it.state.priceInfo)
                }.map {
                    val unitId = ClothesEditLog.unitIdOf(it.unit.unitInfo)
                    // Membership in idSet means deselected, so removing an id from the set selects
                    // the item again.
                    it.copy(state = it.state.copy(isSelected = !idSet.contains(unitId)))
                }
                // Style list: only items that are not free; an item is selected unless its unit id is in idSet
                val styles = styleList.filter {
                    !PriceUtils.isFree(it.state.priceInfo)
                }.map {
                    val unitId = it.content.unitInfo.unitID
                    it.copy(state = it.state.copy(isSelected = !idSet.contains(unitId)))
                }
                // Clothes come before styles in the written list.
                output.setValue(clothes + styles)
            }
            else -> {
                val output = p1 as MutableLiveData<Any?>
                val _items = owner.itemsLive.value ?: return Unit
                var selectCount = 0
                var totalCount = 0
                var selectDiamonds = 0
                var selectCoins = 0
                var isVipUnitSelected = false
                var lastVipUnitId: String? = null
                // Items of other types are neither counted nor priced. For example, selected items
                // costing 5 and 0 diamonds plus one unselected item give selectCount 2, totalCount
                // 3 and selectDiamonds 5.
                for (item in _items.filterIsInstance<ClothesSaleState>()) {
                    totalCount++
                    if (item.state.isSelected) {
                        selectCount++
                        val p = item.state.priceInfo
                        selectDiamonds += p.diamonds
                        selectCoins += p.coins
                        // With several selected VIP items, the id of the last one met wins, and
                        // styles are visited after clothes.
                        if (p.isVip) { lastVipUnitId = ClothesEditLog.unitIdOf(item.unit.unitInfo); isVipUnitSelected = true }
                    }
                }
                for (item in _items.filterIsInstance<ClothesStyleItem>()) {
                    totalCount++
                    if (item.state.isSelected) {
                        selectCount++
                        val p = item.state.priceInfo
                        selectDiamonds += p.diamonds
                        selectCoins += p.coins
                        if (p.isVip) { lastVipUnitId = item.content.unitInfo.unitID; isVipUnitSelected = true }
                    }
                }
                // isRequireSelectBackgroundError keeps its default false here.
                output.setValue(
                    ShoppingCartUIData(
                        selectCount,
                        totalCount,
                        selectDiamonds,
                        selectCoins,
                        isVipUnitSelected,
                        lastVipUnitId = lastVipUnitId
                    )
                )
            }
        }
        return Unit
    }
}
