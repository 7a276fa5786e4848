/*
 * Two function objects, picked by id, that work on a clothes item's tag infos. Id 0 keeps tags
 * whose priority is not -1. Any other id turns a tag into a UnitSelection, with the label as unit
 * type and the priority as style id.
 */
package app.sticker.source

import app.clothes.data.ClothesTagInfo
import app.clothes2.UnitSelection

class ClothesFilterMapper(val id: Int) : Function1<Any?, Any> {

    companion object {
        @JvmField val validFilter = ClothesFilterMapper(0)
        @JvmField val converter = ClothesFilterMapper(1)
    }

    override fun invoke(p1: Any?): Any {
        return when (id) {
            0 -> return (p1 as ClothesTagInfo).priority != -1
            else -> {
                p1 as ClothesTagInfo
                // convert ClothesTagInfo to UnitSelection
                val unitSelection= UnitSelection()
                unitSelection.unitType = p1.label
                unitSelection.styleId = p1.priority
                return unitSelection
            }
        }
    }
}
