package userinfo

import config.ConfigProvider
import readiness.ReadyChecker

/** Loads the current user's info once; [loading] while it runs, [loaded] after. */
object UserInfoLoader {
    @JvmField
    @Volatile
    var enabled = true

    @JvmField
    @Volatile
    var loading = false

    @JvmField
    @Volatile
    var loaded = false

    @JvmStatic
    fun load() {
        loading = true
        try {
            ReadyChecker.markReady(ConfigProvider.getCurrent().userKey)
            loaded = true
        } finally {
            loading = false
        }
    }
}
