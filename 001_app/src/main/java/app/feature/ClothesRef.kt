package app.feature

/**
 * A unit that a feature group also changes: its unit type and the feature ("style" or "color").
 */
class ClothesRef {
    @JvmField var unitType: String = ""
    val name: String get() = unitType
    @JvmField var unitFeature: String = ""
    /** unitFeature under the name the selection code uses. */
    val kind: String get() = unitFeature
}
