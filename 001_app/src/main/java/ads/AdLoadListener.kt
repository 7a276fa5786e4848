package ads

/** Told when a preloaded ad has finished loading. */
interface AdLoadListener {
    fun onAdLoaded()
}
