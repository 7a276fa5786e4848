package callback

import app.clothes2.ClothesCallback
import app.coin.price.PurchaseStore
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * A view model's callback picked by kind. Kind 23 is CoinViewModel.prepareClothes: every unit of
 * the bound clothes set is recorded as unlocked by video, like the unit the set was opened from.
 * (AvatarViewModel names kinds 7, 8, 11 and 12 of this class too; they are its own.)
 */
class ViewModelCallback(val owner: Any, val kind: Int) : ClothesCallback {
    override fun test(unit: ClothesUIUnitInfo): Boolean {
        when (kind) {
            23 -> PurchaseStore.unlockVideo(unit.groupType, unit.unitID)
        }
        return false
    }
}
