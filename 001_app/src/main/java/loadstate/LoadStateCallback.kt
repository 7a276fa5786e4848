package loadstate

/** Told when a load starts and when it ends. */
interface LoadStateCallback {
    fun onLoadStart()

    fun onLoadEnd()
}
