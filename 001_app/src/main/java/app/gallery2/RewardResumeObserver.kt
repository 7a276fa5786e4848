package app.gallery2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Registered by GalleryFragment.showRewardVideoAds: on the first resume after the rewarded video
 * paid out, marks the rows as unlocked in the gallery model and unregisters itself.
 */
class RewardResumeObserver(private val isRewarded: Ref.BooleanRef, private val fragment: GalleryFragment) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        if (isRewarded.element) {
            fragment.galleryViewModel.purchaseCount.value = true
            fragment.lifecycle.removeObserver(this)
        }
    }
}
