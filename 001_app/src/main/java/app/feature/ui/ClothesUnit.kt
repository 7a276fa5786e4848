package app.feature.ui

import app.clothes2.ClothesSelectionState
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup

/**
 * One cell of a face feature list: the avatar it is shown for, the feature group and the cell,
 * with the clothes data and image config of the list it belongs to.
 */
class ClothesUnit(
    val selectionState: ClothesSelectionState,
    val uiInfo: Any?,
    val group: FeatureGroup,
    val item: FeatureCellInfo,
    val imageInfo: Any?
) {
    /** The feature cell, as the shopping cart names it. */
    val cell: FeatureCellInfo get() = item
    val unitInfo: FeatureCellInfo get() = item

    /** The cell's preview picture (the avatar wearing this cell), built once. */
    val imageSource: Lazy<Any> = lazy { app.util6.Analytics2.buildPreviewSource(selectionState, item.unitType, item.id) }

    /** The cell's frame colour: a "#RRGGBB" tag of the cell, if it has one. */
    val highlightColor = lazy { item.tags.firstOrNull { it.startsWith("#") } ?: "" }
    val highlighted = lazy { highlightColor.value.isNotEmpty() }
}
