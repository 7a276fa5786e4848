package ads.interstitial

/**
 * One value of InterstitialAdListener's cache role with the size it counts for.
 */
class CacheEntry(val value: Any?, val size: Int)
