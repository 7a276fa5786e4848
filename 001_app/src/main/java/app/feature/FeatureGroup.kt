package app.feature

/**
 * A face feature group of the feature config: the unit type it edits, whether its cells pick a
 * style or a colour (unitFeature), the units it also changes, and its cells by id.
 */
class FeatureGroup {
    @JvmField var unitType: String = ""
    @JvmField var unitFeature: String = ""
    @JvmField var affectedFeatures: List<ClothesRef> = emptyList()
    @JvmField var items: List<FeatureCellInfo> = emptyList()
    @JvmField var itemMap: HashMap<Int, FeatureCellInfo> = HashMap()

    fun getCell(id: Int): FeatureCellInfo? = itemMap[id]

    /** unitFeature and unitType under the names the editor uses: its kind and its key. */
    val type: String get() = unitFeature
    val groupKey: String get() = unitType
    val key: String get() = unitType
    val cells: List<FeatureCellInfo> get() = items
    /** The units this group covers (affectedFeatures), as the renderer lists a category's units. */
    val units: List<ClothesRef> get() = affectedFeatures
    /** unitFeature ("style" or "color") and affectedFeatures under the names the selection code uses. */
    val kind: String get() = unitFeature
    val refs: List<ClothesRef> get() = affectedFeatures
}
