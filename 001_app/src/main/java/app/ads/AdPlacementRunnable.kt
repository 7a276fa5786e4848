package app.ads

import ads.model.AdMeta

/**
 * Loads the placement's ad again after it closed (code 0) or failed to load (2 native, 3
 * interstitial).
 */
class AdPlacementRunnable(val adMeta: AdMeta, val code: Int) : Runnable {
    override fun run() {
        app.ads2.AdManager.preloadAdPlacement(adMeta.placement)
    }
}
