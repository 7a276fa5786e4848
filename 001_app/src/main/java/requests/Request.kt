package requests

/** One ad load in flight: the cache it fills, the placement it is for and the ad it got. */
class Request(@JvmField var cache: Any?, @JvmField var placement: Any?) {
    @JvmField
    var result: Any? = null
}
