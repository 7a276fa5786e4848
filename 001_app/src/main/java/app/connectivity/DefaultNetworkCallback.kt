package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import app.dispatch2.ComponentHost
import com.bumptech.glide.util.Util

/**
 * The default-network callback of a monitor-form ComponentHost (kind 0, the only kind): a network
 * coming or going is handled on the main thread, where a change of the host's connected state is
 * passed to the host's ConnectivityListener (its components).
 */
class DefaultNetworkCallback(private val host: ComponentHost, private val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = post(true)

    override fun onLost(network: Network) = post(false)

    private fun post(connected: Boolean) {
        Util.postOnUiThread { onConnectivityChange(connected) }
    }

    private fun onConnectivityChange(connected: Boolean) {
        Util.assertMainThread()
        val wasConnected = host.connected
        host.connected = connected
        if (wasConnected != connected) {
            (host.components as ConnectivityListener).onConnectivityChanged(connected)
        }
    }
}
