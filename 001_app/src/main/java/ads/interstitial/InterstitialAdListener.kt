/*
 * Serves one of two roles, chosen by the constructor: the no-argument form is an AppLovin MAX
 * interstitial callback that tracks a session and its timings, and the Long form is a size-bounded
 * least-recently-used cache. Both roles keep their state in the same three fields, so an instance
 * serves only one role. The cache methods cast the shared field to a map and the callbacks cast it
 * to a String, so mixing the two throws ClassCastException. Callbacks find the ad's AdMeta in
 * InterstitialAdCache, forward events to AdManager and report timings to TrackEventManager.
 */
package ads.interstitial

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import app.ads2.AdManager
import app.ads2.AdsSdk
import app.ads2.InterstitialAdCache
import app.drataza.AdNetworkNames
import ads.model.AdError
import ads.model.AdMeta
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID
import mobi.elmerio.ads.report.TrackEventManager

open class InterstitialAdListener : MaxAdListener {

    /**
     * In the cache role, this is the capacity in sizeOf units; in the listener role, it is the
     * creation time in milliseconds, from which load summaries and impression delays are measured.
     */
    val maxSize: Long

    // Session id (String) for the listener, or the access-ordered entry map for the cache
    val sessionIdOrEntries: Serializable
    /**
     * In the cache role, this is the summed weight of stored non-null values; in the listener
     * role, it is the time of the latest display (creation time until the first display), used to
     * measure click delay.
     */
    var currentSize: Long = 0

    constructor() {
        // In the listener role, a fresh random UUID identifies this listener's session in every
        // tracking call, and both times start at construction.
        sessionIdOrEntries = UUID.randomUUID().toString()
        maxSize = System.currentTimeMillis()
        currentSize = System.currentTimeMillis()
    }

    constructor(maxSize: Long) {
        // With access order set to true, iteration runs from least to most recently used, so
        // trimToSize evicts the stalest entry first; 100 and 0.75 are only the initial capacity
        // and load factor.
        sessionIdOrEntries = LinkedHashMap<Any?, CacheEntry?>(100, 0.75f, true)
        this.maxSize = maxSize
    }

    /**
     * Gives the weight of one value; the default of 1 makes maxSize an entry count, and the weight
     * is stored in each entry so put can subtract it on replacement.
     */
    open fun sizeOf(value: Any?): Int {
        return 1
    }

    /**
     * Hook called for evicted, replaced or rejected values; it does nothing by default.
     */
    open fun entryRemoved(key: Any?, value: Any?) {}

    @Synchronized
    open operator fun get(key: Any?): Any? {
        // Reading a key moves it to the most recently used end; null comes back both for a missing
        // key and for a key stored with null.
        return (sessionIdOrEntries as LinkedHashMap<Any?, CacheEntry?>).get(key)?.value
    }

    @Synchronized
    open fun put(key: Any?, value: Any?): Any? {
        val temp = sizeOf(value)
        val lTemp = temp.toLong()
        val size = maxSize
        // A value whose weight alone is not below maxSize is never stored: it goes straight to
        // entryRemoved, put returns null and any old mapping for the key stays.
        if (lTemp < size) {
            // A null value is stored without adding weight, but any previous value for the key is
            // still subtracted and reported.
            val previous: CacheEntry? = if (value == null) {
                (sessionIdOrEntries as LinkedHashMap<Any?, CacheEntry?>).put(key, null)
            } else {
                currentSize += lTemp
                (sessionIdOrEntries as LinkedHashMap<Any?, CacheEntry?>).put(key, CacheEntry(value, temp))
            }
            if (previous != null) {
                currentSize -= previous.size.toLong()
                // Putting the same value again for a key corrects the weight but skips
                // entryRemoved.
                if (previous.value != value)
                    entryRemoved(key, previous.value)
            }
            // Example with maxSize 3 and weight 1: after putting a, b and c and then calling
            // get(a), putting d raises currentSize to 4, so b, the least recently used, is
            // evicted.
            trimToSize(maxSize)
            return previous?.value
        } else {
            entryRemoved(key, value)
            return null
        }
    }

    @Synchronized
    open fun trimToSize(maxSize: Long) {
        // Evicts from the head of the map until the total fits; the entry is removed before
        // entryRemoved runs, so the hook sees the map without it.
        while (currentSize > maxSize) {
            val iterator = (sessionIdOrEntries as LinkedHashMap<Any?, CacheEntry?>).entries.iterator()
            val toEvict = iterator.next()
            val value = toEvict.value as CacheEntry
            currentSize -= value.size.toLong()
            val key = toEvict.key
            iterator.remove()
            entryRemoved(key, value.value)
        }
    }

    companion object {
        @JvmStatic
        fun findAdUnitById(adUnitId: String): AdMeta? {
            // Scans the cached AdMeta keys linearly and returns the first with a matching ad unit
            // id, or null, in which case the callbacks only log.
            return InterstitialAdCache.adCache.keys.firstOrNull { it.adUnitId == adUnitId }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        val msg = "onInterstitialLoaded: " + ad.adUnitId
        if (AdsSdk.enabled) Log.d("AdInterstitial", msg)

        val adMeta = findAdUnitById(ad.adUnitId)
        if (adMeta != null) {
            AdManager.notifyAdDisplayed(adMeta)

            // maxSize here is this listener's creation time, sent along with the waterfall as the
            // request summary.
            TrackEventManager.trackRequestSummary(ad.adUnitId, sessionIdOrEntries as String,
                maxSize, adMeta.placement, "interstitial", ad.waterfall)
        }
    }

    /**
     * Called when the interstitial ad failed to show.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val msg = "onInterstitialDisplayFailed: " + ad.adUnitId + " ,error " + error
        val context = AdsSdk.application

        if (AdsSdk.enabled) Log.d("AdInterstitial", msg)
    }

    /**
     * Called when the interstitial ad failed to load.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val msg = "onInterstitialLoadFailed: " + adUnitId + " ,error " + error
        if (AdsSdk.enabled) Log.d("AdInterstitial", msg)

        val adMeta = findAdUnitById(adUnitId)
        if (adMeta != null) {
            AdManager.notifyAdLoadFailed(
                adMeta, AdError(error.code, error.message)
            )

            TrackEventManager.trackRequestSummary(adUnitId, sessionIdOrEntries as String,
                maxSize, adMeta.placement, "interstitial", error.waterfall)
        }
    }

    /**
     * Called when the interstitial ad is hidden.
     */
    override fun onAdHidden(ad: MaxAd) {
        val msg = "onInterstitialHidden: " + ad.adUnitId

        if (AdsSdk.enabled) Log.d("AdInterstitial", msg)

        val adMeta = findAdUnitById(ad.adUnitId)
        if (adMeta != null) {
            // Clear cache
            val adCache = InterstitialAdCache.adCache
            // Observers and the cache entry are removed and the ad is destroyed before notifying,
            // so handlers of the hidden event no longer find this ad through findAdUnitById.
            AdManager.removeObservers(adMeta)
            (InterstitialAdCache.adCache.remove(adMeta) as MaxInterstitialAd?)?.destroy()

            // Notify
            AdManager.notifyAdHidden(adMeta)
        }
    }

    /**
     * Called when the interstitial ad is clicked.
     */
    override fun onAdClicked(ad: MaxAd) {
        val msg = "onInterstitialClicked: " + ad.adUnitId
        if (AdsSdk.enabled) Log.d("AdInterstitial", msg)

        val adMeta = findAdUnitById(ad.adUnitId)
        if (adMeta != null) {
            AdManager.notifyAdLoaded(adMeta)

            // The click delay is now minus currentSize, the last display time, in milliseconds
            // truncated to Int.
            TrackEventManager.trackClick(sessionIdOrEntries as String, adMeta.placement,
                AdNetworkNames.getChanceName(adMeta), "interstitial",
                (System.currentTimeMillis() - currentSize).toInt(), ad)
        }
    }

    /**
     * Called when the interstitial ad is displayed.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        val msg = "onInterstitialDisplayed: " + ad.adUnitId
        if (AdsSdk.enabled) Log.d("AdInterstitial", msg)

        // Records the display time before tracking, so a later click is measured from this
        // display.
        currentSize = System.currentTimeMillis()

        val adMeta = findAdUnitById(ad.adUnitId)
        if (adMeta != null) {
            AdManager.notifyAdClicked(adMeta)

            TrackEventManager.trackImpression(
                sessionIdOrEntries as String, adMeta.adUnitId, adMeta.placement,
                AdNetworkNames.getChanceName(adMeta), "interstitial",
                (System.currentTimeMillis() - maxSize).toInt(), ad)
        }
    }
}
