package app.animation2

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Called by the unlock dialog once the avatar is unlocked; opens the avatar selection screen marked as coming from a reward.
 */
class MultiFaceUnlockCallback(private val fragment: Fragment, private val requestCode: Int, private val isFront: Boolean, private val source: Int) :
    (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        MultiFaceUtils.launchSelectActivity(fragment, requestCode, isFront, source, true)
    }
}
