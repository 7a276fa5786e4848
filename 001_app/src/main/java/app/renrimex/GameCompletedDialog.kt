/*
 * Shows the game-completed dialog. Its confirm button starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity are cleared. onViewCreated
 * wires the button, then logs the finish-dialog show and records it in dress_up_game_sp under a
 * key chosen by the enable_gamemap flag. That way each mode logs the show only once.
 */
package app.renrimex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.avatar4.ScreenUtils
import app.ui2.BaseDialogFragment
import app.core.ShopUtils
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.view.setOnClick
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity

class GameCompletedDialog : BaseDialogFragment() {

    override fun getFragmentTag() = "GameCompletedDialog"
    override fun getLayoutResId() = R.layout.dialog_game_completed
    override fun getThemeResId(): Int = R.style.UnifiedDialog

    private var confirmButton: AppCompatTextView? = null
    override fun onViewReady(rootView: View) {
        confirmButton = rootView.findViewById(R.id.dialog_game_completed_confirm)
    }

    /**
     * The confirm click calls this directly instead of dismiss; it starts MainActivity without
     * dismissing the dialog itself.
     */
    override fun onPostDismiss() {
        val context = requireContext()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ScreenUtils.startActivityWithAnim(context, 2130771995, intent, 2130771995)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmButton?.setOnClick {
            onPostDismiss()
        }

        ShopUtils.gameEnabled = true

        // Map mode checks is_game_map_complete_dialog_shown, and classic mode checks
        // is_game_complete_dialog_shown. The key written at the end is chosen the same way, so the
        // check and the write always use one flag.
        val currentValue = if (IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_gamemap",
                false
            )
        ) {
            "is_game_map_complete_dialog_shown"
        } else {
            "is_game_complete_dialog_shown"
        }

        // Once the flag is true, this returns before any logging. The confirm click is already
        // wired above, so the dialog still works.
        if (PreferenceUtils.getBoolean(
                "dress_up_game_sp",
                currentValue, false
            )
        ) return

        if (!ShopUtils.gameEnabled) {
            ShopUtils.gameEnabled = true
            IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_game",
                false
            )
        }
        IssueBridge.logValue("issue-84rt00ds7", "finishdialog_show", null)

        app.dispatch3.AnalyticsLogger.logEvent("game_finishdialog_show")
        ShopUtils.gameEnabled = true
        val key = if (IssueBridge.getBooleanFromIssue(
                "issue-84rt00ds7",
                "enable_gamemap",
                false
            )
        ) {
            "is_game_map_complete_dialog_shown"
        } else {
            "is_game_complete_dialog_shown"
        }
        // Written only after logging, so the next show in the same mode returns early at the check
        // above.
        PreferenceUtils.putBoolean("dress_up_game_sp", key, true)
    }

}
