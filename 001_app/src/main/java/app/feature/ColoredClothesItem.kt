package app.feature

import gradient.color.GradientColorItem

/**
 * A colour cell that also offers gradients (hair colours); gradientId is the gradient chosen with
 * it.
 */
class ColoredClothesItem : FeatureCellInfo() {
    @JvmField var colorMode: Int = 0
    @JvmField var gradient: List<GradientColorItem> = emptyList()
    @JvmField var gradientId: Int = 0

    /** The colour and gradient ids under the names the editor's view model uses. */
    val colorId: Int get() = id
    var gradientColorId: Int by ::gradientId
    val selectedColorId: Int get() = gradientId

    fun getGradientColors(): List<GradientColorItem> = gradient
}
