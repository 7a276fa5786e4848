/*
 * Commits the move to a new level and resets the game screen. It clears the undo and redo history
 * and saves the level and game flags to the dress_up_game_sp preferences. It then either shows the
 * completion dialog for level 16 or starts the progress update, and finally hides panels, clears
 * the preview and hides the loading view. It touches views directly, so it runs on the main
 * thread, where levelAdvanceCoroutine calls it.
 */
package app.game.syvinex

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.ShopUtils as BillingHolder
import app.renrimex.GameCompletedDialog
import app.gamelevel.progressUpdateCoroutine
import app.issue.IssueBridge
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.game.RenriMexActivity
import app.prefs.PreferenceUtils
import app.avatar.render.AvatarUtils
import java.io.File
import java.util.Stack

internal suspend fun nextLevelCoroutine(activity: RenriMexActivity, level: Int) {
    val backStack = activity.backStack
    if (backStack != null) {
        (backStack.undoStack as Stack<*>).clear()
        (backStack.redoStack as Stack<*>).clear()
    }
    activity.binding.iconOne.setEnabled(false)
    activity.binding.iconThree.setEnabled(false)
    PreferenceUtils.putBoolean("dress_up_game_sp", "is_next_challenge_clicked", true)
    PreferenceUtils.putString("dress_up_game_sp", "win_clothes_map", "")
    // Marks the game switch as already read, so PurchaseSuccessAction skips its own read
    // afterward.
    BillingHolder.billingInitialized = true
    // The issue flag decides which preference key stores the level, so each call updates only one
    // of game_map_level and game_level.
    if (IssueBridge.getBooleanFromIssue(
            "issue-84rt00ds7",
            "enable_gamemap",
            false
        )
    ) PreferenceUtils.putInt(level, "dress_up_game_sp", "game_map_level")
    else PreferenceUtils.putInt(level, "dress_up_game_sp", "game_level")
    if (level == 16) {
        val fragment = GameCompletedDialog()
        val manager = activity.supportFragmentManager
        fragment.showDialogFragment(manager)
    } else {
        val file: File = File(AvatarUtils.getTempFilePath("pose26.yaml"))
        if (file.exists()) file.delete()
        val viewModel = activity.viewModel
        // Launched without waiting, so this function does not wait for the progress update to
        // finish.
        viewModel.viewModelScope.launch {
            viewModel.progressUpdateCoroutine(level)
        }
    }
    activity.binding.panelNine.setVisibility(View.GONE)
    activity.binding.panelEight.setVisibility(View.GONE)
    activity.binding.panelEight.setOnClickListener(null)
    activity.binding.labelThree.setVisibility(View.GONE)
    activity.binding.animationThree.setVisibility(View.GONE)
    activity.binding.panelThree.setAlpha(1f)
    activity.binding.panelThree.removeAllViews()
    activity.binding.panelThree.setVisibility(View.VISIBLE)
    activity.binding.helpImage.setVisibility(View.GONE)
    activity.binding.cropImage.setVisibility(View.GONE)
    activity.binding.redoImage.setVisibility(View.GONE)
    activity.binding.backgroundImage.setVisibility(View.GONE)
    activity.clearPreview()
    // Resets the win and ready flags for the new level.
    PreferenceUtils.putBoolean("dress_up_game_sp", "is_game_win", false)
    PreferenceUtils.putBoolean("dress_up_game_sp", "is_game_ready_clicked", false)
    activity.hideLoading()
}

// The read-once flag of the game switch (issue-84rt00ds7) under the name used here.
private var BillingHolder.billingInitialized: Boolean
    get() = gameEnabled
    set(value) { gameEnabled = value }
