package ads

/** Hears that an ad finished loading. */
interface AdListener {
    fun onAdLoaded()
}

/** An ad request: the key its loaded ad is cached under. */
class AdRequest2(@JvmField val key: String)
