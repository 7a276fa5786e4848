package impression

import app.config.ConfigLoader

/** The revenue tiers TrackEventManager reports once a day each. */
object TaskAdapter {
    /** The tier event names: the keys of the config's Ads.AdLTVTopPercent (event -> daily revenue threshold). */
    @JvmStatic
    val impressionKeys: List<String>
        get() = ConfigLoader.config.getMap("Ads").getMap("AdLTVTopPercent").keys.toList()
}
