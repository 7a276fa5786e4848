package app.feature.ui

/**
 * A face feature cell with its display state, as the feature list shows it.
 */
class ClothesSaleState(
    val unit: ClothesUnit,
    val state: FeatureStyleState
)
