/*
 * Holds the purchase sheet's selection: every changed item, the paid items, the subset ticked for
 * purchase, and the ticked total. addItem fills the lists. updateSummary must be called after the
 * ticked set changes, because only it recomputes totalCount and allSelected. CartStateLambda and
 * ShopOwner pass instances of this class through the view model.
 */
package app.avatar8

import app.feature.FeatureCellInfo
import app.clothes.ClothesItem
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.decoration5.Background
import app.decoration5.Decoration

class SelectionState(
    val changedItemList: ArrayList<ClothesItem> = ArrayList(),
    val totalPurchaseList: ArrayList<ClothesItem> = ArrayList(),
    val selectedPurchaseSet: HashSet<Any?> = HashSet(),
    var totalCount: Int = 0,
) {
    /**
     * Starts as true, which matches a fresh state whose ticked set equals its paid list.
     * updateSummary recomputes it by comparing the two sizes only.
     */
    var allSelected: Boolean = true

    /** The sheet's names: the ticked items, all added items and the ticked items' coins. */
    val selected: HashSet<Any?> get() = selectedPurchaseSet
    val items: ArrayList<ClothesItem> get() = changedItemList
    val price: Int get() = totalCount
    /** The whole look is ticked: the sheet shows the full price struck and 80% of it to pay. */
    val showPrice: Boolean get() = allSelected
    /**
     * Merges the price of each ticked entry, looked up by its runtime type, into a PriceInfo that
     * starts at zero. An entry of any other type, or a null entry, adds nothing.
     */
    fun updateSummary() {
        var total = PriceInfo(0, 0, false, false)
        selectedPurchaseSet.forEach { item ->
            when (item) {
                is FeatureCellInfo -> {
                    val featurePrice =
                        CoinViewModel.getInstance().getFeaturePrice(item as FeatureCellInfo)
                    PriceUtils.mergePrice(total, featurePrice)
                }

                is ClothesUIUnitInfo -> {
                    // Clothes sets need OutfitPicker's catalog and rules. The !! throws
                    // NullPointerException if either is still null.
                    val clothesPrice = CoinViewModel.getInstance().getClothesSetPrice(
                        (item as ClothesUIUnitInfo),
                        OutfitPicker.clothesCatalog!!,
                        OutfitPicker.clothesRules!!,
                    )
                    PriceUtils.mergePrice(
                        total,
                        clothesPrice
                    )
                }

                is Background -> {
                    val backgroundPrice =
                        CoinViewModel.getInstance().getBackgroundPrice(item as Background)
                    PriceUtils.mergePrice(total, backgroundPrice)
                }

                is Decoration -> {
                    val decorationPrice =
                        CoinViewModel.getInstance().getDecorationPrice(item as Decoration)
                    PriceUtils.mergePrice(total, decorationPrice)
                }

                is ClothesItem -> {
                    val itemPrice = CoinViewModel.getInstance().getPrice(item as ClothesItem)
                    PriceUtils.mergePrice(total, itemPrice)
                }
            }
        }
        totalCount = total.coins
        // For example, with three paid items and two of them ticked, 2 differs from 3, so
        // allSelected becomes false.
        allSelected = selectedPurchaseSet.size == totalPurchaseList.size
    }

    /**
     * Every item goes into changedItemList. Only items that are not free are also added to the
     * paid list and ticked by default. totalCount is not changed here, so updateSummary is needed
     * afterwards.
     */
    fun addItem(item: ClothesItem) {
        changedItemList.add(item)
        CoinViewModel.getInstance().getPrice(item).let { price ->
            if (!PriceUtils.isFree(price)) {
                totalPurchaseList.add(item)
                selectedPurchaseSet.add(item)
            }
        }
    }
}
