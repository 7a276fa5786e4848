package ads

import ads.model.AdMeta
import app.ads4.AdConfigProvider

/**
 * The pool of configured ad placements, looked up by placement name (the gallery sheet releases
 * its native ad through it).
 */
object AdPools {
    val pool: AdPools? get() = this

    /** The same pool under the name the pose screen uses. */
    val loader: AdPools? get() = this

    fun findAd(placement: String): AdMeta? =
        AdConfigProvider.adPlacementList.firstOrNull { it.placement == placement }
}
