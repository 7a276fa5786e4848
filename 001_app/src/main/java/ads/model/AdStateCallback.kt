package ads.model

/**
 * A rewarded ad's listener that answers its reward (disable) and its close (enable) under its own
 * names: ToggleCallback sets the task state's two flags with them (reward earned, video played),
 * which the owner reads when it resumes, as AdEventHandler does with onAdRewarded/onAdDismissed.
 * Both do nothing unless overridden.
 */
abstract class AdStateCallback : PlacementListener() {
    override fun onAdRewarded(adMeta: AdMeta) = disable(adMeta)

    override fun onAdDismissed(adMeta: AdMeta) = enable(adMeta)

    open fun disable(adMeta: AdMeta) {}

    open fun enable(adMeta: AdMeta) {}
}
