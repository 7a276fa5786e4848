package app.feature.ui

/**
 * A face feature cell with its display state, as the feature list shows it.
 */
class ClothesSaleState(
    val unit: ClothesUnit,
    val state: FeatureStyleState
) {
    /** A new instance with the given fields changed, as the cart mapper builds it. */
    fun copy(unit: ClothesUnit = this.unit, state: FeatureStyleState = this.state) = ClothesSaleState(unit, state)
}
