/*
 * When the gallery fragment is destroyed, this looks up the native placement's ad in the shared
 * pool and destroys it through AdManager. It does so only if the fragment reported a loaded ad.
 */
package mobi.elmerio.selvolix.avatargallery.avatarsheet.unnamed

import app.ads4.AdConfigProvider
import app.ads2.AdManager
import ads.AdPools
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.gallery2.GalleryFragment as UnnamedAvatarSheetFragment
import app.gallery2.getNativeAdPlacement

class NativeAdReleaseObserver(val fragment: UnnamedAvatarSheetFragment) : LifecycleObserver {
    // Releases the cached ad of the native placement when the fragment is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDestroy() {
        // Nothing happens when no ad loaded, when the pool is null, or when the pool holds no ad
        // for the placement name.
        if (fragment.adLoaded) {
            val placementName = AdConfigProvider.getNativeAdPlacement().placement
            val ad = AdPools.pool?.findAd(placementName)
            if (ad != null) {
                AdManager.destroyAd(ad)
            }
        }
    }
}
