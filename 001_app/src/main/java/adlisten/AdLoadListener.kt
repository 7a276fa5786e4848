package adlisten

/** Told when an ad request has loaded its ad. */
interface AdLoadListener {
    fun onAdLoaded()
}
