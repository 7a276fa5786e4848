package fragment

/** A page that hides its loading cover from a coroutine once content arrived. */
interface ShareState {
    fun launchCoroutine()
}
