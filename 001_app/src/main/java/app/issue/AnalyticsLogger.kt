package app.issue

import app.prefs.PreferenceUtils

/**
 * First-use funnel of the photo pages: how often the app has been started and how often each
 * page or button has been seen or used, read once from preferences (the callers store them back
 * as they change), and the funnel events, sent through IssueBridge.
 */
object AnalyticsLogger {
    /** Starts of the app; 1 on the first run. */
    @JvmField
    var launchCount: Int = PreferenceUtils.getInt(0, "Splash", "app_start_count")

    @JvmField
    var sessionCount: Int = launchCount

    @JvmField
    var showCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "photo_show_num")

    @JvmField
    var templateClickCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "photo_click_num")

    @JvmField
    var clickCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "tag_click_num")

    @JvmField
    var createClickCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "create_click_num")

    /** The create-button count, as it is stored. */
    val createClickValue: Int
        get() = createClickCount

    @JvmField
    var photoPageCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "photo_page_num")

    @JvmField
    var privarioCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "privario_num")

    @JvmField
    var templateCount: Int = PreferenceUtils.getInt(0, "photo_sp_file", "template_num")

    /** Set once the photo page has been built. */
    @JvmField
    var ready: Boolean = false

    @JvmStatic
    fun logEvent(event: String) = IssueBridge.logEvent(event)

    @JvmStatic
    fun logFirstEvent(event: String) = IssueBridge.logEvent(event)
}
