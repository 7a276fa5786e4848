/*
 * Serves chance lookups from AdConfigs and fallback lookups from the first entry in placements
 * with that placement, or null if none has it.
 */
package app.ads

import ads.model.AdMeta
import app.ads.util.AdConfigs
import app.ads2.AdUnitProvider

class StaticAdPlacements(
    val placements: List<AdMeta>,
    enabled: Boolean,
) : AdUnitProvider(enabled) {

    override fun resolveAdUnit(chanceName: String): AdMeta? = AdConfigs.getAdConfigByChance(chanceName)

    override fun resolveFallbackAdUnit(placement: String): AdMeta? = placements.firstOrNull { it.placement == placement }
}
