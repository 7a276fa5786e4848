package app.avatar4

import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import kotlin.random.Random

/**
 * Picks one random item with a cost from the categories named "suit".
 */
internal class SuitClothesLoader(
    private val groupList: ClothesCategoryIndex,
    private val clothesFilter: ClothesIndex
) {

    /**
     * Returns null if no category is named exactly "suit" or none of its items has a cost.
     * Otherwise it returns the chosen item with the groupList and clothesFilter it was priced
     * against.
     */
    fun load(): Triple<ClothesUIUnitInfo?, ClothesCategoryIndex?, ClothesIndex>? {
        // Filter categories to find the "suit" category
        val allCategories = groupList.groupList
        val suitCategories: MutableList<ClothesCategory> = mutableListOf()
        allCategories.forEach { category ->
            if (category.name == "suit") {
                suitCategories.add(category)
            }
        }

        // Collect all units from the suit categories
        val allUnits: MutableList<ClothesUIUnitInfo> = mutableListOf()
        suitCategories.forEach { category ->
            allUnits.addAll(category.clothesList)
        }

        // Filter units that have a cost (paid items)
        val paidUnits: MutableList<ClothesUIUnitInfo> = mutableListOf()
        allUnits.forEach { unit ->
            val price = CoinViewModel.getInstance().computeClothesPrice(unit, groupList, clothesFilter)
            val hasCost = PriceUtils.hasCost(price)
            if (hasCost) {
                paidUnits.add(unit)
            }
        }

        // Randomly select one of the paid units, or return null if none exist
        return if (paidUnits.isEmpty()) {
            null
        } else {
            Triple(paidUnits.random(Random.Default), groupList, clothesFilter)
        }
    }

}
