package app.avatar4

/** The guidance overlay's layout measures (ComponentHost): its guideline starts below the status bar. */
object DisplayUtils {
    @JvmStatic
    fun getWindowGuidelineHeight(): Int = ScreenUtils.getStatusBarHeight()
}
