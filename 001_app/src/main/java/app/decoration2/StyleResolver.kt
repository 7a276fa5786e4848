/*
 * Maps a remote test value to an AppStyleType, copying each fetched value into preferences so the
 * last one seen is used whenever the bridge is disabled.
 */
package app.decoration2

import app.issue.IssueBridge
import app.prefs.PreferenceUtils

object StyleResolver {
    @JvmStatic
    fun resolveStyle(): AppStyleType {
        // With the bridge off nothing is fetched; a missing cache gives "Null", which falls to
        // DefaultStyle.
        val styleParam: String = if (!IssueBridge.enabled) {
            PreferenceUtils.getString("Splash", "localCachedHomeNavTestGroup", "Null")
        } else {
            val cachedValue = IssueBridge.getStringFromIssue("issue-84rt015lc", "style", "Null")
            PreferenceUtils.putString("Splash", "localCachedHomeNavTestGroup", cachedValue)
            cachedValue
        }
        // Matches are exact and case-sensitive, e.g. "test3" gives TabStyle while "Test3" or ""
        // gives DefaultStyle.
        return when (styleParam) {
            "test1" -> AppStyleType.FunctionTabStyle
            "test2" -> AppStyleType.FunctionEntryStyle
            "test3" -> AppStyleType.TabStyle
            "test4" -> AppStyleType.DefaultStyleWithPkRoomBg
            "Newbg" -> AppStyleType.DefaultStyleWithRoomBg
            "NewToolsStyle" -> AppStyleType.AppStyle
            "NewGameStyle" -> AppStyleType.GameStyle
            else -> AppStyleType.DefaultStyle
        }
    }
}
