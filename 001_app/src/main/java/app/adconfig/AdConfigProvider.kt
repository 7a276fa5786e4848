package app.adconfig

import ads.model.AdMeta

/** The photo tools feed's ad settings, as the feed loader reads them. */
object AdConfigProvider {
    /** The feed's native placement. */
    @JvmStatic
    fun getConfig(): AdMeta = app.ads4.AdConfigProvider.feedNativeAdPlacement
}
