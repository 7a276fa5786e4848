package app.featurecolor

import app.feature.FeatureCellInfo

/** One color cell of the feature color list: the color it stands for, its index and whether it can be tapped. */
class FeatureColorUIData(val cellInfo: FeatureCellInfo, val colorIndex: Int, val isDisabled: Boolean)
