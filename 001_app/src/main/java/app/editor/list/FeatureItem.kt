/*
 * An immutable row value that ClothesAdapter binds: a group, a colored clothes entry, a gradient
 * color and a dimmed flag.
 */
package app.editor.list

import app.feature.ColoredClothesItem
import app.feature.FeatureGroup
import gradient.color.GradientColorItem

class FeatureItem(
    val featureUIItemInfo: FeatureGroup,
    val colorInfo: ColoredClothesItem,
    val iconInfo: GradientColorItem,
    val dimmed : Boolean,
)
