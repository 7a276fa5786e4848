package app.mainpage

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registered by AvatarUnlockDialog.showRewardVideoAds: on the first resume after the rewarded video
 * paid out, reports the unlock to the dialog's listeners, dismisses it and unregisters, so a later
 * resume cannot report twice.
 */
class AvatarUnlockResumeObserver(
    private val isRewarded: kotlin.jvm.internal.Ref.BooleanRef,
    private val dialog: AvatarUnlockDialog
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        if (isRewarded.element) {
            dialog.callback?.invoke(true)
            dialog.activity?.let { dialog.unlockListener?.invoke(it) }
            dialog.dismissAllowingStateLoss()
            dialog.lifecycle.removeObserver(this)
        }
    }
}
