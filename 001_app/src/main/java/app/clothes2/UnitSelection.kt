package app.clothes2

import app.clothes.ClothesListResult
import app.feature.ColoredClothesItem
import app.feature.FeatureCellInfo

open class UnitSelection {

    @JvmField
    var unitType: String? = null
    @JvmField
    var styleId: Int = 0
    @JvmField
    var colorId: Int = 0
    @JvmField
    var variantId: Int = 0
    @JvmField
    var locked: Boolean = false

    /** Java callers read these three through getters as well as through the fields. */
    fun getUnitType(): String? = unitType
    fun getStyleId(): Int = styleId
    fun getColorId(): Int = colorId

    /** The names the editor's copy uses for the same fields, in their order. */
    var itemId: Int by ::styleId
    /** The chosen style; -1 when none is chosen. */
    val selectedIndex: Int get() = styleId
    var layer: Int by ::colorId
    var extra: Int by ::variantId
    var color: Boolean by ::locked

    /** The JSON and database name of locked: the unit is drawn mirrored. */
    var needMirror: Boolean
        get() = locked
        set(value) {
            locked = value
        }

    /**
     * Gives at most two cells, style first and then color; ids of 0 or below mean unset and are
     * skipped.
     */
    fun resolveUnits(featureUIInfo: ClothesListResult): ArrayList<FeatureCellInfo> {
        val result = ArrayList<FeatureCellInfo>()

        if (this.styleId > 0) {
            // The style group comes from findGroup, but the color group is read straight from
            // groupMap.
            val group = featureUIInfo.findGroup(this.unitType)
            val item = group?.cells?.find { it.value == this.styleId }
            if (item != null) {
                result.add(item)
            }
        }

        if (this.colorId > 0) {
            val group = featureUIInfo.groupMap[this.unitType]
            val item = group?.cells?.find { it.value == this.colorId }
            if (item != null) {
                if (item is ColoredClothesItem) {
                    // Plain units set the gradient to -1 so the shared cell does not keep a
                    // gradient left by a different unit.
                    if (this is GradientClothesItem) {
                        (item as ColoredClothesItem).gradientId = (this as GradientClothesItem).gradientId
                    } else {
                        (item as ColoredClothesItem).gradientId = -1
                    }
                }
                result.add(item)
            }
        }
        return result
    }
}
