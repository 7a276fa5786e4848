package callback

import app.clothes2.ClothesCallback
import java.util.concurrent.atomic.AtomicBoolean
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Kind 24 (CreateAvatarObserver): while a clothes unit is bound, [flag] is set once any bound
 * unit's price is VIP-only; the answer is whether this unit is.
 */
class BindUnitCallback(val flag: AtomicBoolean, val kind: Int) : ClothesCallback {
    override fun test(unit: ClothesUIUnitInfo): Boolean {
        if (unit.priceInfo.vip) {
            flag.set(true)
        }
        return unit.priceInfo.vip
    }
}
