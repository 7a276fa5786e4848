package app.animation2

import androidx.fragment.app.Fragment

/**
 * Called with the unlock outcome; opens the avatar selection screen marked as coming from a reward
 * only when unlocked.
 */
class MultiFaceUnlockCallback(private val fragment: Fragment, private val requestCode: Int, private val isFront: Boolean, private val source: Int) :
    (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
        if (unlocked) MultiFaceUtils.launchSelectActivity(fragment, requestCode, isFront, source, true)
    }
}
