package ui.adapter

import app.feature.FeatureCellInfo

// A colour swatch is a feature cell: its icon holds the colour hex, its unit type the group.

/** The swatch colour, e.g. "#RRGGBB"; null when the cell has none. */
internal val FeatureCellInfo.colorHex: String? get() = icon

/** The unit type of the cell's group, e.g. "lefteyebrow". */
internal val FeatureCellInfo.type: String get() = unitType
