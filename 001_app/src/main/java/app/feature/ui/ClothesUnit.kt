package app.feature.ui

import app.clothes2.ClothesSelectionState
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup

/**
 * One cell of a face feature list: the avatar it is shown for, the feature group and the cell,
 * with the clothes data and image config of the list it belongs to.
 */
class ClothesUnit(
    selection: ClothesSelectionState,
    val uiInfo: Any?,
    val group: FeatureGroup,
    val item: FeatureCellInfo,
    val imageInfo: Any?
) {
    /**
     * The avatar as the cell is shown for it: a copy, as the editor changes its avatar in place, so
     * a list built for a changed avatar holds other copies and its cells redraw (StyleDiffCallback).
     */
    val selectionState: ClothesSelectionState = ClothesSelectionState.copyOf(selection)

    /** The feature cell, as the shopping cart names it. */
    val cell: FeatureCellInfo get() = item
    val unitInfo: FeatureCellInfo get() = item

    /**
     * The cell's preview picture (a copy of the avatar wearing this cell), built once. A unit the avatar has none of
     * yet (a first blush) is added as the editor's pick adds it, or the copy would show the avatar without the cell.
     */
    val imageSource: Lazy<Any> = lazy {
        val wearing = ClothesSelectionState.copyOf(selectionState).apply { findAffectedUnits(group, item, true) }
        app.util6.Analytics2.buildPreviewSource(wearing, item.unitType, item.id)
    }

    /** The cell's frame colour: a "#RRGGBB" tag of the cell, if it has one. */
    val highlightColor = lazy { item.tags.firstOrNull { it.startsWith("#") } ?: "" }
    val highlighted = lazy { highlightColor.value.isNotEmpty() }
}
