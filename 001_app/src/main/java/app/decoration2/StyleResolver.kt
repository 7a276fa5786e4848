package app.decoration2

import app.issue.IssueBridge
import app.prefs.PreferenceUtils

object StyleResolver {
    @JvmStatic
    fun resolveStyle(): BannerAdRegistry {
        // With the remote bridge off, the last value cached on disk is reused; "Null" is the
        // fallback when nothing was ever cached.
        val styleParam: String = if (!IssueBridge.enabled) {
            PreferenceUtils.getString("Splash", "localCachedHomeNavTestGroup", "Null")
        } else {
            val cachedValue = IssueBridge.getStringFromIssue("issue-84rt015lc", "style", "Null")
            // Cache the remote value so later runs with the bridge disabled resolve to the same
            // style.
            PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", cachedValue)
            cachedValue
        }
        // Unknown values, including the "Null" fallback, map to DefaultStyle.
        return when (styleParam) {
            "test1" -> BannerAdRegistry.FunctionTabStyle
            "test2" -> BannerAdRegistry.FunctionEntryStyle
            "test3" -> BannerAdRegistry.TabStyle
            "test4" -> BannerAdRegistry.DefaultStyleWithPkRoomBg
            "Newbg" -> BannerAdRegistry.DefaultStyleWithRoomBg
            "NewToolsStyle" -> BannerAdRegistry.AppStyle
            "NewGameStyle" -> BannerAdRegistry.GameStyle
            else -> BannerAdRegistry.DefaultStyle
        }
    }
}
