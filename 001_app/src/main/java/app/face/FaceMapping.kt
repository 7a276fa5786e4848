package app.face

/**
 * The face-detection feature mapping (yato/face_mapping.yaml): for each gender, a detected
 * feature name to the unit it selects. The primary map is the boy map, the secondary the girl map.
 */
class FaceMapping {
    @JvmField
    var primaryMap: Map<*, *>? = null

    @JvmField
    var secondaryMap: Map<*, *>? = null

    var boyMap: Map<*, *>? by ::primaryMap
    var girlMap: Map<*, *>? by ::secondaryMap
}
