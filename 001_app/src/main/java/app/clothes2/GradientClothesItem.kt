package app.clothes2

/**
 * A unit whose colour runs into a second colour (hair and facial hair). The end colour's id is 0
 * when there is none; callers name it endColorId, gradientId, gradientEndColorId or gradientColor.
 */
class GradientClothesItem : UnitSelection() {

    @JvmField
    var endColorId: Int = 0

    var gradientId: Int
        get() = endColorId
        set(value) {
            endColorId = value
        }

    var gradientEndColorId: Int
        get() = endColorId
        set(value) {
            endColorId = value
        }

    var gradientColor: Int
        get() = endColorId
        set(value) {
            endColorId = value
        }

    companion object {
        /** A gradient item with the unit's choice; a gradient unit keeps its end colour. */
        @JvmStatic
        fun wrap(unit: UnitSelection?): GradientClothesItem {
            val item = GradientClothesItem()
            if (unit != null) {
                item.unitType = unit.unitType
                item.styleId = unit.styleId
                item.colorId = unit.colorId
                item.variantId = unit.variantId
                item.locked = unit.locked
                if (unit is GradientClothesItem) {
                    item.endColorId = unit.endColorId
                }
            }
            return item
        }

        @JvmStatic
        fun copyOf(unit: GradientClothesItem): GradientClothesItem = wrap(unit)

        @JvmStatic
        fun copyFrom(unit: GradientClothesItem): GradientClothesItem = wrap(unit)

        @JvmStatic
        fun copy(unit: GradientClothesItem): GradientClothesItem = wrap(unit)
    }
}
