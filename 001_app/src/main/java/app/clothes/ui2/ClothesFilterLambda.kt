/*
 * Function objects whose branch is picked by mode. Mode 0 reads an entry's visible flag, mode 2
 * maps a sale or style item to an UnlockItem, and every other mode tests for the facialhair unit
 * type; that includes mode 1, which FILTER_FACIAL_HAIR uses. isLocked then reads the lock flag off
 * such an UnlockItem.
 */
package app.clothes.ui2

import app.feature.FeatureCellInfo as AvatarPart
import clothesentry.ClothesEntry
import clothesentry.visible
import kotlin.jvm.internal.Lambda
import app.clothes.style.ClothesStyleItem
import app.feature.ui.ClothesLockState
import app.feature.ui.ClothesSaleState
import items.UnlockItem

class ClothesFilterLambda(
    arity: Int,
    private val mode: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> {
                p1 as ClothesEntry
                return p1.info.visible
            }
            // Mode 2 turns an equipped feature or clothes item into an UnlockItem, locked when it
            // is not free.
            2 -> {
                if (p1 is ClothesSaleState) {
                    val cell = p1.unit.item
                    // The numeric cell id becomes the unit id string, so id 42 gives "42".
                    return UnlockItem(cell.unitType, "" + cell.id, p1.state.priceType != ClothesLockState.FREE)
                }
                // Anything that is not a ClothesSaleState must be a ClothesStyleItem, or this cast
                // throws ClassCastException.
                p1 as ClothesStyleItem
                val info = p1.content.unitInfo
                return UnlockItem(info.groupType, info.unitID, p1.state.priceType != ClothesLockState.FREE)
            }
            else -> {
                p1 as AvatarPart
                return p1.unitType == "facialhair"
            }
        }
    }

    companion object {
        @JvmField
        val FILTER_ALL = ClothesFilterLambda(1, 0)
        @JvmField
        val FILTER_FACIAL_HAIR = ClothesFilterLambda(1, 1)
        @JvmField
        val toUnlockItem = ClothesFilterLambda(1, 2)
        @JvmField
        val isLocked: (Any?) -> Boolean = { item -> (item as UnlockItem).isLocked }
    }
}
