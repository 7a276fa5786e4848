package socialmedia

import app.prefs.PreferenceUtils
import app.sticker2.JsonMap

/**
 * The Instagram follow guide's state: its remote config ("SocialMediaEntrance", refreshed before
 * each eligibility check) and the background transitions counted towards it (AppStartupTracker
 * counts at most two, with the time of the last). The guide is offered once its config is enabled
 * and two such transitions have passed, until it has shown (in this process or stored in
 * "sp_selvolix").
 */
object InstagramGuide {
    @JvmField
    var config: JsonMap? = null

    @JvmField
    var showCount = 0

    @JvmField
    var lastShowTime = 0L

    /** Set once the guide dialog has shown in this process (SocialMediaDialog). */
    @JvmField
    var shownOnce = false

    @JvmStatic
    fun isEnabled(): Boolean = config?.getBoolean("Enabled") == true && showCount >= 2 && !shownOnce &&
        !PreferenceUtils.getBoolean("sp_selvolix", "ins_guide_shown", false)
}
