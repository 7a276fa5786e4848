package app.photo.preview

import android.os.Bundle
import app.photo.preview.ProfileRenameListener
import app.prefs.PreferenceUtils
import app.avatar5.RenameAvatarDialog
import app.avatar.listener.AvatarViewModel
import app.avatar4.Event
import androidx.lifecycle.MutableLiveData

class ProfileActions(
    val owner: ProfileFragment,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                owner.parentFragmentManager.apply {
                    // popBackStack is called only while the state is not saved yet.
                    if (!isStateSaved) {
                        popBackStack()
                    }
                }
            }
            1 -> {
                // Tracking is skipped once the fragment is detached.
                if (owner.isAdded) {
                    (owner.avatarViewModel.value as AvatarViewModel).events.track("ProfileSetting")
                }
            }
            else -> {
                // The stored name, or "" if none, fills in the rename dialog and is also passed to
                // its listener.
                val existName = PreferenceUtils.getString("avatar_user_sp", "user_name", "")
                val dialog = RenameAvatarDialog()
                val args = Bundle()
                args.putString("KEY_NAME", existName)
                args.putString("KEY_ORIGIN", "profile")
                dialog.arguments = args
                dialog.listener = ProfileRenameListener(existName, owner)
                // The dialog sends a changed name through the page's challenge view model.
                dialog.nameChangeListener = owner.activityViewModel
                val transaction = owner.childFragmentManager.beginTransaction()
                transaction.add(dialog, "RenameAvatarDialog")
                transaction.commit()
            }
        }
    }
}

// The page events of the main view model: the setting entry asks for the settings page.
private val AvatarViewModel.events get() = uiEvent
private fun MutableLiveData<Event<String>>.track(page: String) { value = Event(page) }

// The rename dialog's listener under the name used here.
private var RenameAvatarDialog.listener
    get() = renameListener
    set(value) { renameListener = value }
