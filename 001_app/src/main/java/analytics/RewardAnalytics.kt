package analytics

import android.content.Context
import mobi.elmerio.selvolix.analytics.FlurryEvents

/**
 * Reward analytics of an avatar save (CreateAvatarActivity): logs the stored version of the
 * remote reward config the save was made under.
 */
object RewardAnalytics {
    @JvmStatic
    fun logEvent(version: Int, context: Context) {
        FlurryEvents.logEvent("App_RewardAnalytics", "Version", version.toString())
    }
}
