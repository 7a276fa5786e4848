package app.rewardedads

/** A loaded native ad, cached under its request key. */
class NativeAd(ad: Any?) : adresult.LoadedAd(ad)
