package ads.model

/**
 * Listener base for rewarded placements: adds the reward callback, which the rewarded listener
 * sends only to listeners of this type.
 */
abstract class PlacementListener : AdListener {
    override fun onAdLoaded(adMeta: AdMeta) {}
    override fun onAdShown(adMeta: AdMeta) {}
    override fun onAdClicked(adMeta: AdMeta) {}
    override fun onAdClosed(adMeta: AdMeta) {}
    override fun onAdDismissed(adMeta: AdMeta) {}
    override fun onAdFailed(adMeta: AdMeta, adError: AdError) {}
    open fun onAdRewarded(adMeta: AdMeta) {}
}
