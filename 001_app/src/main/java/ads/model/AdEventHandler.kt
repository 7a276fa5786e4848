package ads.model

/** An ad listener whose subclasses react to an ad being displayed (onAdDisplayed) and closed. */
abstract class AdEventHandler : AdListener {
    open fun onAdDisplayed(adMeta: AdMeta) {}

    override fun onAdShown(adMeta: AdMeta) = onAdDisplayed(adMeta)

    // Declared here so Java subclasses override a real method, not a bridge to the interface default.
    override fun onAdClosed(adMeta: AdMeta) {}
}
