/*
 * Marks the given clothes unit as video-unlocked in PurchaseStore under its group type and unit
 * id, then returns false every time.
 */
package app.home

import app.coin.price.PurchaseStore
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

object ClothesGroupCheck : (ClothesUIUnitInfo) -> Boolean {
    override fun invoke(clothesUIUnitInfo: ClothesUIUnitInfo): Boolean {
        PurchaseStore.markVideoUnlocked(
            clothesUIUnitInfo.groupType,
            clothesUIUnitInfo.unitID
        )
        return false
    }
}
