package banner

/** A loaded banner ad, cached under its request key. */
class BannerAd(view: Any?) : adresult.LoadedAd(view)
