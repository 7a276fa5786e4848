package app.renrimex

import app.avatar.mapping.StringUtils
import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.game.RenriMexActivity
import gamedialog.HintDialogListener as GameHintListener

// Marks the hint ad of the current level as shown and lets the game show the hint
fun runHintAd(dialog: GameHintDialog) {
    // Dismissed first, then the hint flag is written and the hint shown only if the host
    // implements GameHintListener.
    dialog.dismiss()
    dialog.requireActivity().run {
        if (this is GameHintListener) {
            val gameActivity = this as RenriMexActivity
            val levelIndex = gameActivity.getGameViewModel().getCurrentLevel()
            ShopUtils.gameEnabled = true
            // The flag is saved per level and per variant, so watching on one level does not
            // unlock hints elsewhere.
            PreferenceUtils.putBoolean(
                "dress_up_game_sp", StringUtils.buildHintKey(
                    levelIndex,
                    if (IssueBridge.getBooleanFromIssue(
                            "issue-84rt00ds7",
                            "enable_gamemap",
                            false
                        )
                    ) "is_map_level_hint_ad_shown_" else "is_level_hint_ad_shown_"
                ),
                true
            )
            gameActivity.showHint()
        }
    }
}

// The game screen's view model and the level its hint flags are kept by (as the hint icon reads it).
private fun RenriMexActivity.getGameViewModel() = viewModel
private fun app.gamelevel.SyviNexViewModel.getCurrentLevel() = getGameMapMode()
