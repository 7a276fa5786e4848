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

    /** stylesById under the names the editor lists use. */
    val groupMap: Map<String, FeatureGroup> get() = stylesById
    val groups: List<FeatureGroup> get() = styles
    val featureGroups: Map<String, FeatureGroup> get() = stylesById
    val categories: Map<String, FeatureGroup> get() = stylesById
}
