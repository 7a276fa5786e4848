package adloader

import ads.model.AdMeta
import app.ads2.AdManager
import app.drataza.AdNetworkNames

/**
 * Preloads a feed native ad: the placement is registered under the page's chance name and the ad
 * manager starts its load (the ad SDK stand-ins report no fill).
 */
object NativeAdLoader {
    @JvmStatic
    fun preload(config: AdMeta, chanceName: String) {
        AdNetworkNames.registerPlacement(config, chanceName)
        AdManager.preloadAdPlacement(config.adUnitId)
    }
}
