package app.privario

import app.coin.price.PurchaseStore
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * A background task on one clothes unit, picked by kind; kind 2 (the rate-alert clothes bonus)
 * records the unit as owned, as a purchase does. Other kinds have no caller here.
 */
class AvatarTask(private val clothes: ClothesUIUnitInfo, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> PurchaseStore.markPurchased(clothes.groupType, clothes.unitID)
        }
    }
}
