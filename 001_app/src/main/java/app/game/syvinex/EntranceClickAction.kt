/*
 * Handles clicks on the game entrance screen, and mode chooses the action. Mode 0 clears
 * backPressed, logs the start click, then either shows the completed dialog or starts the game
 * flow. Mode 1 finishes the activity. Other modes mark a back press and hide the status view.
 */
package app.game.syvinex

import android.view.View
import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.renrimex.GameCompletedDialog
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity

class EntranceClickAction(
    val activity: RenriMexEntranceActivity,
    val mode: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                this.activity.backPressed = false
                app.dispatch3.AnalyticsLogger.logEvent("game_mainpage_start_clicked")
                if (!ShopUtils.gameEnabled) {
                    ShopUtils.gameEnabled = true
                    IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_game", false)
                }
                IssueBridge.logValue(
                    "issue-84rt00ds7",
                    "game_mainpage_start_clicked",
                    null
                )
                ShopUtils.gameEnabled = true
                // The enable_gamemap flag picks both the preference key and its default. With the
                // map on, the key is "game_map_level" with a default of 1; otherwise it is
                // "game_level" with a default of 0.
                val key =
                    if (IssueBridge.getBooleanFromIssue("issue-84rt00ds7", "enable_gamemap", false)) {
                        "game_map_level"
                    } else {
                        "game_level"
                    }
                ShopUtils.gameEnabled = true
                val defaultLevel = if (IssueBridge.getBooleanFromIssue(
                        "issue-84rt00ds7",
                        "enable_gamemap",
                        false
                    )
                ) 1 else 0
                val level = PreferenceUtils.getInt(defaultLevel, "dress_up_game_sp", key)
                // Only a stored level of exactly 16 shows the completed dialog; a saved 15, for
                // example, still starts the game flow.
                if (level == 16) {
                    val dialog = GameCompletedDialog()
                    dialog.showDialogFragment(this.activity.supportFragmentManager)
                } else {
                    this.activity.startGameFlow()
                }
                return Unit
            }

            1 -> {
                this.activity.finish()
                return Unit
            }

            else -> {
                // Setting this flag makes EntranceAnimationListener skip its dialogs and activity
                // launches when the pending animations end.
                this.activity.backPressed = true
                this.activity.getBinding().statusView.root.visibility = View.GONE
                return Unit
            }
        }
    }
}
