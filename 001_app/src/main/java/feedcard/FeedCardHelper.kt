package feedcard

import ads.model.AdMeta
import app.ads4.AdConfigProvider

/** The feed native ad placement the sticker and photo pages put between their rows. */
object FeedCardHelper {
    @JvmStatic
    fun getConfig(): AdMeta = AdConfigProvider.feedNativeAdPlacement
}
