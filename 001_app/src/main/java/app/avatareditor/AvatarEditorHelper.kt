package app.avatareditor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.avatar5.AvatarViewModel
import app.photoedit.CallbackAdapter
import events.EventBus

/**
 * The avatar sheet of the new-flow group (HomeFragment, AvatarRenameCallback): it keeps the avatar
 * list's view model (app.avatar5) in step with the avatar events while it is added, deletes the
 * avatar the list asked to delete once the confirm dialog is accepted (ViewBindingHolder), and
 * holds the show flag that ActionLambda kind 25 toggles.
 */
class AvatarEditorHelper : Fragment() {

    val viewModel: AvatarViewModel by viewModels()

    /** The sheet's bound state. */
    class State {
        val showFlag = MutableLiveData<Boolean>()
    }

    private val state = State()

    fun binding(): State = state

    // The four avatar events reach viewModel through CallbackAdapter's else branch.
    private val avatarEventListener = CallbackAdapter(this, 20)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadArguments(arguments)
        EventBus.register("avatar_feature_updated", avatarEventListener)
        EventBus.register("avatar_created", avatarEventListener)
        EventBus.register("avatar_deleted", avatarEventListener)
        EventBus.register("selected_avatar_changed", avatarEventListener)
    }

    override fun onDestroy() {
        EventBus.unregister(avatarEventListener)
        super.onDestroy()
    }

    /** The delete dialog was confirmed: the avatar the list asked to delete goes. */
    fun handleConfirm() {
        val info = viewModel.deleteSource.value?.value ?: return
        AvatarViewModel.deleteAvatar(info)
    }

    companion object {
        private const val TAG = "gallery"

        /** Adds the sheet once; a sheet already added only gets the new arguments. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, isFromNewAvatar: Boolean, isCreateOneAvatar: Boolean) {
            val args = Bundle().apply {
                putBoolean("KEY_IS_FROM_NEW_AVATAR", isFromNewAvatar)
                putBoolean("KEY_IS_CREATE_ONE_AVATAR", isCreateOneAvatar)
            }
            val shown = fragmentManager.findFragmentByTag(TAG)
            if (shown != null && shown.isAdded) {
                shown.arguments = args
                return
            }
            val sheet = AvatarEditorHelper()
            sheet.arguments = args
            fragmentManager.beginTransaction().add(sheet, TAG).commit()
        }

        @JvmStatic
        fun showEditor(fragmentManager: FragmentManager, isFromNewAvatar: Boolean, isCreateOneAvatar: Boolean) =
            show(fragmentManager, isFromNewAvatar, isCreateOneAvatar)
    }
}
