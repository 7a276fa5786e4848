package app.clothes.ui2

import androidx.lifecycle.MutableLiveData
import app.clothes2.ClothesCallback
import kotlin.jvm.internal.Ref
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Two callbacks under one name; [kind] says which.
 * Kind 0 (LiveDataProvider): an observer of the price list that re-emits each value through
 * [first], the mediator built over it.
 * Kind 7 (ClothesLiveDataMapper): while a video-gated unit is bound, [second] (a BooleanRef) is
 * set once one of its bound units is not in [first] (groupType + unitID of the video-unlocked units):
 * the unit still needs a video (VIDEO_LOCKED).
 */
class TipCallback(val kind: Int, val first: Any?, val second: Any?) : ClothesCallback, (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (first as MutableLiveData<Any?>).value = value
        return Unit
    }

    override fun test(unit: ClothesUIUnitInfo): Boolean {
        val unlocked = (first as Collection<*>).contains(unit.groupType + unit.unitID)
        if (!unlocked) {
            (second as Ref.BooleanRef).element = true
        }
        return unlocked
    }
}
