package adresult

/** One loaded ad, kept in an AdCache under its placement id. */
open class LoadedAd(@JvmField val ad: Any? = null)
