package ads.model

/**
 * The kind of ad a placement serves.
 */
enum class AdFormat { BANNER, INTERSTITIAL, REWARDED_VIDEO, NATIVE }
