package app.featurecolor

import app.feature.FeatureCellInfo
import app.feature.FeatureGroup

/**
 * One color cell of the feature color list: the color it stands for, the feature group it belongs to
 * (under the name the tap reads; the editor's tap handler takes the group and the cell) and whether it
 * can be tapped.
 */
class FeatureColorUIData(val cellInfo: FeatureCellInfo, val colorIndex: FeatureGroup, val isDisabled: Boolean)
