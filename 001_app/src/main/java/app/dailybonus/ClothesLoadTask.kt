/*
 * Applies a loaded clothes list to the dialog's adapter, chosen by mode. Mode 0 replaces the items
 * with the filtered list and refreshes the grid, first opening the coin double dialog when the
 * filter leaves nothing. Any other mode syncs the three hair colors against the saved selection
 * and appends the filtered list.
 */
package app.dailybonus

import app.clothes.ClothesListResult

class ClothesLoadTask(private val dialog: SpecialBonusDialog, private val item: ClothesListResult, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val filterFacialHairCells = dialog.filterFacialHairCells(item)
                if (filterFacialHairCells.isEmpty()) {
                    dialog.openCoinDoubleDialog()
                }
                dialog.getGiftList()
                val loadingController = dialog.listener
                dialog.clothesAdapter.colorSelector = loadingController
                dialog.clothesAdapter.replaceItems(filterFacialHairCells)
                dialog.clothesAdapter.notifyDataSetChanged()
            }
            else -> {
                val filterFacialHairCells2 = dialog.filterFacialHairCells(item)
                val curSaveClothesState = dialog.curSaveClothesState
                val clothesAdapter = dialog.clothesAdapter
                // curSaveClothesState is set by AvatarCallback.onLoaded before the load that posts
                // this mode; the !! throws if it is still null.
                clothesAdapter.previewState = curSaveClothesState!!
                clothesAdapter.syncHairColor("hair")
                clothesAdapter.syncHairColor("facialhair")
                clothesAdapter.syncHairColor("frontfacialhair")
                // Records the count before the append as the index where new rows begin: 9
                // existing items give previousPosition 9, and the first appended item sits at
                // index 9.
                clothesAdapter.previousPosition = clothesAdapter.items.size
                clothesAdapter.items.addAll(filterFacialHairCells2)
            }
        }
    }
}
