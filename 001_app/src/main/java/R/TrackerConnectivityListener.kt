package R

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
import com.bumptech.glide.util.Util

/**
 * The listener that a connectivity RequestTracker gives its monitor: each change goes, on the main
 * thread, to every listener the tracker holds in delegate (copied under the tracker's lock).
 */
class TrackerConnectivityListener(private val tracker: RequestTracker) : ConnectivityListener {
    override fun onConnectivityChanged(isConnected: Boolean) {
        Util.assertMainThread()
        val listeners = synchronized(tracker) { ArrayList(tracker.delegate as Collection<*>) }
        for (listener in listeners) {
            (listener as ConnectivityListener).onConnectivityChanged(isConnected)
        }
    }
}
