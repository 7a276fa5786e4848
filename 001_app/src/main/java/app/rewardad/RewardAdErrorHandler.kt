package app.rewardad

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import mobi.elmerio.selvolix.R

/**
 * What the user is told when a rewarded video cannot be shown: it failed to load, or it was not
 * ready before the coin center stopped waiting.
 */
object RewardAdErrorHandler {
    @JvmStatic
    fun handleRewardAdError(context: Context) {
        Toast.makeText(context, R.string.reward_ad_not_ready, Toast.LENGTH_SHORT).show()
    }

    /** Nothing is shown once the fragment has left its activity. */
    @JvmStatic
    fun handleRewardAdTimeout(fragment: Fragment) {
        val context = fragment.context ?: return
        handleRewardAdError(context)
    }
}
