package config

/** The current user configuration; [userKey] names whose user info is loaded (CoinPresenter.isUserInfoReady). */
class ConfigProvider(val userKey: String) {
    companion object {
        @Volatile
        private var current = ConfigProvider("default")

        @JvmStatic
        fun getCurrent(): ConfigProvider = current

        @JvmStatic
        fun setCurrent(config: ConfigProvider) {
            current = config
        }
    }
}
