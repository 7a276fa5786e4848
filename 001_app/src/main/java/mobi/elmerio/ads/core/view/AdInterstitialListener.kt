/*
 * Adds a request callback, given the interstitial, to MoPub's interstitial listener.
 */
package mobi.elmerio.ads.core.view

import com.mopub.mobileads.MoPubInterstitial

interface AdInterstitialListener: MoPubInterstitial.InterstitialAdListener {
    fun onMoPubRequest(interstitial: MoPubInterstitial)
}
