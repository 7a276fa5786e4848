/*
 * Callback whose behaviour is fixed by caseIndex. Index 0 refreshes the sticker page's undo/redo
 * stack state, and any other index treats its argument as a rewarded-ad result. On true it stores
 * the per-level hint flag, restarts the level, shows the hint and resets the failure-screen views.
 */
package app.game.syvinex

import android.view.View
import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.game.RenriMexActivity

class SyviNexHintHandler(private val activity: RenriMexActivity, private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> activity.stickerPageController?.updateStackState(activity.listener)
            else -> {
                // The argument must be a Boolean, since a null or any other type makes the cast
                // throw. A value of false does nothing.
                if (arg as Boolean) {
                    val level = activity.viewModel.getGameMapMode()
                    ShopUtils.isGameEnabled = true
                    val key = if (IssueBridge.getBooleanFromIssue(
                            "issue-84rt00ds7",
                            "enable_gamemap",
                            false
                        )
                    ) "is_map_level_hint_ad_shown_" else "is_level_hint_ad_shown_"
                    // SyviNexClickHandler case 3 reads this same key, so once it is true the hint
                    // button shows the hint instead of the ad dialog for this mode.
                    PreferenceUtils.putBoolean(
                        "dress_up_game_sp",
                        key + level,
                        true
                    )
                    RenriMexActivity.restartLevel(activity)
                    activity.showHint()
                    activity.binding.apply {

                        panelSeven.visibility = View.GONE
                        panelSix.visibility = View.GONE
                        panelThree.visibility = View.VISIBLE
                        panelThree.alpha = 1f
                        helpImage.visibility = View.GONE
                        animationOne.visibility = View.GONE
                        animationTwo.visibility = View.GONE
                        zoomImage.visibility = View.GONE
                    }
                }
            }
        }
        return Unit
    }
}
