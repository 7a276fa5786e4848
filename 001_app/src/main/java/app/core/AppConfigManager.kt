package app.core

/** The app's one configuration manager, which ComponentHost.start keeps as its callback. */
class AppConfigManager {
    companion object {
        @JvmStatic
        val instance: AppConfigManager = AppConfigManager()
    }
}
