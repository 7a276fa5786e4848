package ads.model

/**
 * Identifies an ad by format, unit id and placement.
 */
data class AdMeta(val adFormat: AdFormat, val adUnitId: String, val placement: String)
