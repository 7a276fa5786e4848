package adcache

import adresult.LoadedAd

/** Ads that finished loading, by placement id (a Request's onAdLoaded puts them here). */
class AdCache {
    @JvmField
    val loaded: MutableMap<String, LoadedAd> = LinkedHashMap()

    /** Ads loaded for a request, by request key. */
    @JvmField
    val ads: MutableMap<String, LoadedAd?> = LinkedHashMap()
}
