/*
 * Runs one of three dialog actions, chosen by actionId, when a click in RenameAvatarDialog invokes
 * it. Save trims the input and either reports it at once through renameListener or hands it to
 * nameChangeListener and waits for the dialog's observer.
 */
package app.avatar5

import app.dispatch3.AnalyticsLogger

import app.avatar.render.AvatarUtils
import app.ui2.ComponentActivity2
import app.issue.IssueBridge

private val app.databinding.EditCardBinding.editText get() = inputField

class RenameClickAction(
  private val dialog: RenameAvatarDialog,
  private val actionId: Int
) : () -> Unit {
  companion object {
    const val ACTION_CANCEL = 0
    const val ACTION_SAVE = 1
    const val ACTION_FOCUS = 2
  }

  override fun invoke() {
    when (actionId) {
      ACTION_CANCEL -> {
        dialog.hideKeyboard()
        dialog.dismiss()
      }
      ACTION_SAVE -> {
        // A null text gives an empty name, which is still saved.
        val newName = dialog.binding.editText.text?.toString()?.trim()?.toString() ?: ""
        if (dialog.isNameLengthLimited) {
          // The limited path reports the name even when it is unchanged.
          dialog.renameListener?.onRenamed(dialog.uuid, newName)
          dialog.hideKeyboard()
          dialog.dismiss()
          if (!dialog.origin.isNullOrEmpty()) {
            // origin was checked as not null or empty just above, so the assertion holds.
            AnalyticsLogger.logEvent("App_AvatarRename_RenameSuccess", "Origin", dialog.origin!!)
          }
          if (dialog.shouldTrackNameAlert) {
            // New avatars and menu renames are logged under different keys.
            val problemKey = if (dialog.isNewAvatar) "namealert_afteredit_save" else "menu_renamealert_save"
            // The test group is reported once, before the first event
            if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
              AvatarUtils.remoteConfigFetched = true
              IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            }
            IssueBridge.logValue("issue-84rt02f3m", problemKey, null)
          }
        } else {
          // Example: name "Ann" and input " Ann " trim to equal values, so the dialog just closes.
          if (dialog.name == newName) {
            dialog.hideKeyboard()
            dialog.dismiss()
          } else {
            // Set before the save starts, so the dialog's observer accepts the result that
            // follows.
            dialog.shouldTrackNameAlert = true
            // If the activity is not a ComponentActivity2, no save starts and the dialog stays
            // open.
            dialog.activity?.takeIf { it is ComponentActivity2 }?.let {
              (it as ComponentActivity2).showProgressDialog(false)
              dialog.nameChangeListener?.createChallenge(newName)
            }
          }
        }
      }
      else -> {
        // The focus action only makes the cursor visible.
        dialog.binding.editText.setCursorVisible(true)
      }
    }
  }
}
