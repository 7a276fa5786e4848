package mobi.elmerio.ads.core.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.network.AdSessionReporter

/**
 * Watches the top activity after an ad click (TrackEventManager.trackClick adds it): when the
 * activity leaves the foreground the clicked ad's session starts, and when it comes back the
 * session is flushed with the time spent away, and the observer detaches.
 */
class TopActivityObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                val click = AdSessionReporter.lastClickEvent ?: return
                AdSessionReporter.currentSession = click
                AdSessionReporter.sessionStartMillis = System.currentTimeMillis()
                AdSessionReporter.lastClickEvent = null
            }
            Lifecycle.Event.ON_RESUME -> {
                if (AdSessionReporter.sessionStartMillis != -1L) {
                    AdSessionReporter.flushSession()
                    source.lifecycle.removeObserver(this)
                }
            }
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {}
        }
    }
}
