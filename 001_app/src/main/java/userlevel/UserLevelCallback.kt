package userlevel

import adlevel.UserLevel
import adutil.AdUtils
import app.ads.AdManager
import app.prefs.PreferenceUtils

/**
 * Receives the ad user level the server answered for AdUtils.loadAdUserLevel and stores it as
 * that method reads it back ("ad_user_level_key": 0 to 3) with today's update flag, as
 * StickerMatcher does for the int codes. Type "B" always stores level 0. [savedLevel] is the level
 * held before the request.
 */
class UserLevelCallback(private val type: String, private val savedLevel: UserLevel) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val level = value as UserLevel
        if (AdManager.adConfig != null) {
            PreferenceUtils.putBoolean("base_ad_sp", "ad_user_level_today_update", true)
        }
        val stored = if (type == "B") UserLevel.LEVEL_0 else level
        if (AdManager.adConfig != null) {
            // LEVEL_0 to LEVEL_3 follow DEFAULT in the enum, so ordinal - 1 is the stored 0 to 3.
            PreferenceUtils.putInt(stored.ordinal - 1, "base_ad_sp", "ad_user_level_key")
        }
        AdUtils.isRequesting = false
        return Unit
    }
}
