package app.clothes

import app.feature.FeatureGroup

/**
 * The face feature config: the style groups in config order and by unit type, and the colour
 * groups by unit type.
 */
class ClothesListResult {
    @JvmField var styles: List<FeatureGroup> = emptyList()
    @JvmField var stylesById: HashMap<String, FeatureGroup> = HashMap()
    @JvmField var colors: HashMap<String, FeatureGroup> = HashMap()

    fun findGroup(unitType: String?): FeatureGroup? = stylesById[unitType]

    /** The colour groups by unit type (colors), as the colour row and a unit's colour cell read them. */
    val groupMap: Map<String, FeatureGroup> get() = colors
    /** stylesById under the names the editor lists use. */
    val groups: List<FeatureGroup> get() = styles
    val featureGroups: Map<String, FeatureGroup> get() = stylesById
    val categories: Map<String, FeatureGroup> get() = stylesById
}
