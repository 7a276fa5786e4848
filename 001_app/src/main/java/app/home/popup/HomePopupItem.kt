/*
 * Decides whether one home popup recommendation may still be shown. Its saved total count and
 * exposure flag are loaded from preferences under prefsKey when it is built, and HomePopupManager
 * later marks it exposed.
 */
package app.home.popup

import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.recommend.EntranceCandidate

public class HomePopupItem(
    key: String,
    public val sessionMax: Int,
    public val totalMax: Int
) : EntranceCandidate() {
    var sessionCount: Int = 0
    private var exposed: Boolean
    var totalCount: Int
    public val prefsKey: String = "home_popup_item_$key"

    init {
        this.function = key
        totalCount = PreferenceUtils.getInt(0, prefsKey, "total_count")
        exposed = PreferenceUtils.getBoolean(prefsKey, "exposure", false)
    }

    public fun getExposed(): Boolean = exposed

    public fun setExposed(value: Boolean) {
        exposed = value
    }

    // A max of -1 means no limit.
    public override fun isAvailable(): Boolean {
        // For example, sessionMax 2 with sessionCount 2 blocks the item, while sessionMax -1 never
        // blocks it.
        var available = !exposed &&
            (sessionCount < sessionMax || sessionMax == -1) &&
            (totalCount < totalMax || totalMax == -1)

        // For game, the rollout flag is consulted only after the limits pass, and gameEnabled is
        // set true even if that flag returns false.
        if (function == "game") {
            available = if (!available) {
                false
            } else {
                ShopUtils.gameEnabled = true
                IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
            }
        }

        return available
    }
}
