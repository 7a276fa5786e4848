package ads.model

/**
 * Callbacks for one ad placement. Every method has an empty default, so a listener overrides only
 * the events it needs.
 */
interface AdListener {
    fun onAdLoaded(adMeta: AdMeta) {}
    fun onAdShown(adMeta: AdMeta) {}
    fun onAdClicked(adMeta: AdMeta) {}
    fun onAdClosed(adMeta: AdMeta) {}
    fun onAdDismissed(adMeta: AdMeta) {}
    fun onAdFailed(adMeta: AdMeta, adError: AdError) {}
}
