/*
 * Adds a fixed unit id to the shared set, then passes the mediator to bindValue, so bindValue sees
 * the updated set; a repeated id leaves the set unchanged.
 */
package app.shoppingcart

import androidx.lifecycle.MediatorLiveData

class UnitIdSetUpdater(
    val idSet: LinkedHashSet<Int>,
    val unitId: Int,
    val bindValue: (Any?) -> Any?,
    val selectLessBoolean: MediatorLiveData<Any?>,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        idSet.add(unitId)
        bindValue.invoke(selectLessBoolean)
        return Unit
    }
}
