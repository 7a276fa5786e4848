/*
 * Ties an ad placement to a Lifecycle. Construction registers the observer, and its AdListener
 * calls go to the wrapped listener. On ON_DESTROY it leaves AdManager's observers, destroys the ad
 * and unregisters.
 */
package mobi.elmerio.ads.core.bean

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.model.AdListener
import ads.model.AdMeta
import app.ads2.AdManager

class LifecycleAdPlacementObserver(
    val lifecycle: Lifecycle,
    val adPlacement: AdMeta,
    val listener: AdListener
) : LifecycleEventObserver, AdListener by listener {

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AdManager.getObservers(adPlacement).remove(this)
            AdManager.destroyAd(adPlacement)
            lifecycle.removeObserver(this)
        }
    }

    /**
     * Equality uses only the lifecycle, so the remove in onStateChanged drops any observer on the
     * same lifecycle.
     */
    override fun equals(other: Any?): Boolean {
        return other is LifecycleAdPlacementObserver && lifecycle == other.lifecycle
    }

    override fun hashCode(): Int {
        return lifecycle.hashCode()
    }
}
