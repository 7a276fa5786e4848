package monitor

/** A monitor of the network state that is switched on and off with its owner (BannerAdHelper's monitor form). */
interface ConnectivityMonitor {
    /** False when the receiver could not be registered. */
    fun register(): Boolean

    fun unregister()
}
