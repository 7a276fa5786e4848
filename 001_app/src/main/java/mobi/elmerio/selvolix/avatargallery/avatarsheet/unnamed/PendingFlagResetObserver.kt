/*
 * Sets the fragment's view model pending flag back to false when the observed lifecycle reaches
 * ON_DESTROY, not on pause.
 */
package mobi.elmerio.selvolix.avatargallery.avatarsheet.unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.gallery2.GalleryFragment as UnnamedAvatarSheetFragment

class PendingFlagResetObserver(val fragment: UnnamedAvatarSheetFragment) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentPause() {
        fragment.avatarViewModel.pending = false
    }
}
