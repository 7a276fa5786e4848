package app.config

/**
 * Reads a flag of one section of the remote config, e.g. isEnabled("PK", "EnablePhotoBanner");
 * like ConfigLoader.config, it waits until the first config has loaded.
 */
object BundleUtils {
    @JvmStatic
    fun isEnabled(section: String, key: String): Boolean {
        return ConfigLoader.config.getMap(section).getBoolean(key)
    }

    // The same read under the other names the callers use.
    @JvmStatic
    fun getFlag(section: String, key: String): Boolean = isEnabled(section, key)

    @JvmStatic
    fun getConfigBoolean(section: String, key: String): Boolean = isEnabled(section, key)

    @JvmStatic
    fun getBoolean(section: String, key: String): Boolean = isEnabled(section, key)

    /** A Bundle holding one value under key (AvatarBannerClickHandler, CreateAvatarAction). */
    @JvmStatic
    fun createBundle(key: String, value: Any?): android.os.Bundle = androidx.core.os.bundleOf(key to value)

    @JvmStatic
    fun bundleOf(key: String, value: Any?): android.os.Bundle = createBundle(key, value)
}
