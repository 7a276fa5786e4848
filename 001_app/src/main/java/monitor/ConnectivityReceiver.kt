package monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.adbanner.BannerAdHelper
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener

/**
 * Receives the connectivity broadcasts for a monitor-form BannerAdHelper and tells its listener
 * when the connected state changes.
 */
class ConnectivityReceiver(private val monitor: BannerAdHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val wasConnected = monitor.connected
        monitor.connected = monitor.isNetworkConnected
        if (wasConnected != monitor.connected) {
            (monitor.container as ConnectivityListener?)?.onConnectivityChanged(monitor.connected)
        }
    }
}
