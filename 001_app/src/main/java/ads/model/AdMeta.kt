package ads.model

/**
 * Identifies an ad by format, unit id and placement.
 */
data class AdMeta(val adFormat: AdFormat, val adUnitId: String, val placement: String) {
    /** The placement name, as the feed code looks placements up by it. */
    val placementId: String get() = placement
    val placementKey: String get() = placement
}
