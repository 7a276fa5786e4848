package app.photoedit

import app.dispatch3.AnalyticsLogger

/**
 * The photo-edit funnel events: template click, edit page shown, save clicked, save succeeded and
 * share method clicked, each telling whether the page was opened from home and whether the picture
 * holds people, as the save-success map of SwitchTask does ("entry", "isPeople").
 */
object PhotoEditEvents {
    private fun entry(fromHome: Boolean) = if (fromHome) "home" else "preview"

    private fun people(containsPeople: Boolean) = if (containsPeople) "people" else "non-people"

    @JvmStatic
    fun templateClick(id: String, containsPeople: Boolean) =
        AnalyticsLogger.logEvent("App_PhotoEdit_Template_Clicked", "id", id, "isPeople", people(containsPeople))

    @JvmStatic
    fun editShow(id: String, fromHome: Boolean, containsPeople: Boolean) =
        AnalyticsLogger.logEvent("App_PhotoEdit_Show", "id", id, "entry", entry(fromHome), "isPeople", people(containsPeople))

    @JvmStatic
    fun saveClick(id: String, fromHome: Boolean, containsPeople: Boolean) =
        AnalyticsLogger.logEvent("App_PhotoEdit_Save_Clicked", "id", id, "entry", entry(fromHome), "isPeople", people(containsPeople))

    @JvmStatic
    fun saveSuccess(fromHome: Boolean, containsPeople: Boolean) =
        AnalyticsLogger.logEvent("App_PhotoEdit_SaveSuccess", "entry", entry(fromHome), "isPeople", people(containsPeople))

    @JvmStatic
    fun shareClick(method: String) =
        AnalyticsLogger.logEvent("App_PhotoEdit_SharePage_ShareMethod_Clicked", "Method", method)
}
