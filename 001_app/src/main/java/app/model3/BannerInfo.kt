/*
 * Holds a banner's URL and its optional text.
 */
package app.model3

data class BannerInfo(
    val bannerUrl: String,
    val bannerText: String?,
)
