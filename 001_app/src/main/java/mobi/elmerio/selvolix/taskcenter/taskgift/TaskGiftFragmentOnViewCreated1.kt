package mobi.elmerio.selvolix.taskcenter.taskgift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.taskcenter.ui.TaskGiftFragment

/**
 * When the claim dialog is destroyed: releases the native ad it showed, and tells a parent that
 * listens for claims, once per arguments bundle (IS_CLAIMED is written back into the arguments).
 */
class TaskGiftFragmentOnViewCreated1(private val fragment: TaskGiftFragment) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDestroy() {
        if (fragment.isNativeAdShown()) {
            AdManager.release(AdConfigProvider.nativeAdPlacement)
        }
        val arguments = fragment.arguments
        if (arguments == null || !arguments.getBoolean("IS_CLAIMED")) {
            arguments?.putBoolean("IS_CLAIMED", true)
            (fragment.parentFragment as? TaskGiftFragment.GiftClaimListener)?.onGiftClaimed()
        }
    }
}
