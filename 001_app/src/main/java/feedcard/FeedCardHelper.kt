package feedcard

import ads.model.AdMeta
import app.ads4.AdConfigProvider

/** The feed native ad placement the sticker and photo pages put between their rows. */
object FeedCardHelper {
    @JvmStatic
    fun getConfig(): AdMeta = AdConfigProvider.feedNativeAdPlacement
}

/** The feed ad wrapper, as the photo page's scroll listener checks for it (any content type). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias FeedAdWrapper<T> = app.ads.adapter.AdWrappingAdapter
