/*
 * Holds the version the user has been shown for sticker, face, photo and clothes, plus
 * lastVersion, all loaded from the SOURCE_APP_VERSION preferences when the companion is first
 * used. saveLastVersion sets all four kinds to one v-prefixed version at once. updateVersion
 * records one kind's version but raises it to a floor built from the app's version name and that
 * kind's remote config version. It writes the preference only on a change. VersionUpdateItem
 * compares content versions with these fields and calls updateVersion when it finds newer content.
 */
package app.recommend

import android.text.TextUtils
import app.avatar.mapping.StringUtils
import app.avatar2.AvatarDefaults
import app.avatar4.ScreenUtils
import app.core.AppUtils as ConfigVersions
import app.avatar.loader.GenderAssets
import download.BaseItemAdapter
import app.di.BaseApplication
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils

// A config's version: the version recorded for its remote yaml (AppUtils' REMOTE_YAML store),
// 0 while none is recorded; a store's version is the one recorded for its download url.
private fun ConfigVersions.getVersion(key: String) = getRemoteYamlValue(key)
private fun BaseItemAdapter.version() = ConfigVersions.getRemoteYamlValue(remoteUrl())
// The current avatar's gender's config loaders: face features and DIY clothes.
internal val EditorViewHolder.genderImage get() = getGenderImage()
internal val GenderAssets.face get() = titleBar
/** A config loader's value, loaded on this thread when needed. */
internal fun AvatarDefaults.loadData() = loadSync()

abstract class VersionStore {
    companion object {
        /**
         * Set by the init block below on the companion's first use, from the saved value, or ""
         * when none is saved.
         */
        lateinit var lastVersion: String
        /**
         * Empty by default, and compareVersions ranks "" below every non-empty version, so before
         * any save all content counts as newer.
         */
        @JvmField var featureVersion: String? =
            PreferenceUtils.getString("SOURCE_APP_VERSION", "feature_version_update_key", "")
        var clothesVersion: String? =
            PreferenceUtils.getString("SOURCE_APP_VERSION", "clothes_version_update_key", "")
        var photoVersion: String? =
            PreferenceUtils.getString("SOURCE_APP_VERSION", "photo_version_update_key", "")
        var stickerVersion: String? =
            PreferenceUtils.getString("SOURCE_APP_VERSION", "sticker_version_update_key", "")
        init {
            lastVersion =
                PreferenceUtils.getString("SOURCE_APP_VERSION", "source_last_version_update", "")
        }

        /**
         * A null or empty version changes nothing. Any other sets all four kinds to the new
         * lastVersion, even a kind that had recorded a later one.
         */
        fun saveLastVersion(version: String?) {
            if (!TextUtils.isEmpty(version)) {
                lastVersion =
                    StringUtils.combine("v", version)
                PreferenceUtils.putString("SOURCE_APP_VERSION", "source_last_version_update", lastVersion)
                featureVersion =
                    lastVersion
                PreferenceUtils.putString("SOURCE_APP_VERSION", "feature_version_update_key", featureVersion)
                clothesVersion =
                    lastVersion
                PreferenceUtils.putString("SOURCE_APP_VERSION", "clothes_version_update_key", clothesVersion)
                photoVersion =
                    lastVersion
                PreferenceUtils.putString("SOURCE_APP_VERSION", "photo_version_update_key", photoVersion)
                stickerVersion =
                    lastVersion
                PreferenceUtils.putString("SOURCE_APP_VERSION", "sticker_version_update_key", stickerVersion)
            }
        }

        // Stores the newer of the given version and the current app version with its config suffix
        fun updateVersion(key: String, version: String) {
            // Uses the same "v" prefix as saveLastVersion, taken from the installed app's version
            // name.
            val versionPrefix = StringUtils.combine("v", ScreenUtils.getVersionName(BaseApplication.instance))

            // Any other key records nothing.
            when (key) {
                "sticker" -> {
                    // A config version of 0 leaves the floor as the bare app version; any other is
                    // added after a "-".
                    val configVersion = ConfigVersions.getVersion("StickerListUI")
                    val newVersion = StringUtils.concat(
                        versionPrefix,
                        if (configVersion != 0) StringUtils.separatorAndNumber(configVersion, "-") else ""
                    )
                    var target = version
                    // Digit runs compare as numbers, as in VersionUpdateItem: the given version is
                    // kept only if it sorts after the floor. With floor "v2.1-5", "v2.1-3" is
                    // raised to the floor and "v2.2" and "v2.10" are kept.
                    if (compareVersions(target, newVersion) <= 0) {
                        target = newVersion
                    }

                    // Repeating the stored value writes nothing.
                    if (stickerVersion != target) {
                        stickerVersion = target
                        PreferenceUtils.putString("SOURCE_APP_VERSION", "sticker_version_update_key", target)
                    }
                }

                "face" -> {
                    // Face and clothes read their config version from the current gender's
                    // loaders; genderImage must be set, or the !! throws.
                    val configVersion =
                        (EditorViewHolder.getInstance().genderImage!!.face as AvatarDefaults).store.version()
                    val newVersion = StringUtils.concat(
                        versionPrefix,
                        if (configVersion != 0) StringUtils.separatorAndNumber(configVersion, "-") else ""
                    )
                    var target = version
                    // Equal versions take the floor's spelling: "v2.01" against floor "v2.1"
                    // compares as 0, so "v2.1" is stored.
                    if (compareVersions(target, newVersion) <= 0) {
                        target = newVersion
                    }

                    if (featureVersion != target) {
                        featureVersion = target
                        PreferenceUtils.putString("SOURCE_APP_VERSION", "feature_version_update_key", target)
                    }
                }

                "photo" -> {
                    val configVersion = ConfigVersions.getVersion("PhotoEditor")
                    val newVersion = StringUtils.concat(
                        versionPrefix,
                        if (configVersion != 0) StringUtils.separatorAndNumber(configVersion, "-") else ""
                    )
                    var target = version
                    if (compareVersions(target, newVersion) <= 0) {
                        target = newVersion
                    }

                    if (photoVersion != target) {
                        photoVersion = target
                        PreferenceUtils.putString("SOURCE_APP_VERSION", "photo_version_update_key", target)
                    }
                }

                "clothes" -> {
                    val configVersion =
                        (EditorViewHolder.getInstance().genderImage!!.clothes as AvatarDefaults).store.version()
                    val newVersion = StringUtils.concat(
                        versionPrefix,
                        if (configVersion != 0) StringUtils.separatorAndNumber(configVersion, "-") else ""
                    )
                    var target = version
                    if (compareVersions(target, newVersion) <= 0) {
                        target = newVersion
                    }

                    if (clothesVersion != target) {
                        clothesVersion = target
                        PreferenceUtils.putString("SOURCE_APP_VERSION", "clothes_version_update_key", target)
                    }
                }
            }
        }
    }
}
