/*
 * Ties a PhotoToolsFragment's lifecycle to its queued work and cleanup: queued runnables run on
 * start while the fragment is visible, and on destroy the ad positions may be cleared and the
 * result listener is unregistered.
 */
package mobi.elmerio.selvolix.photoeditor.tools

import app.ads.adapter.AdWrappingAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import events.EventBus as EventCenter
import app.photoeditor.background.PhotoToolsFragment

class PhotoToolsLogPageShowObserver(val fragment: PhotoToolsFragment) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    if (fragment.visible) {
      // The list is not emptied here, so each start while visible runs every runnable again.
      fragment.pendingRunnables.forEach {
        it.run()
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    if (fragment.shouldShowFeedNativeAd() && fragment.binding.gridView.adapter is AdWrappingAdapter) {
      fragment.shownAdPositions.clear()
    }
    EventCenter.unregister(fragment.resultListener)
  }
}
