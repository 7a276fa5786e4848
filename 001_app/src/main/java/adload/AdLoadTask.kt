package adload

/** One rewarded ad load in flight (the cache it fills, its placement, the ad): an ad Request. */
typealias AdLoadTask = requests.Request
