/*
 * Handles the result of avatar creation, which arrives as a Boolean, and chooses the follow-up
 * screen. For the main avatar it shows RenameAvatarDialog, but only when
 * AvatarUtils.initTestGroupFeature() passes. For any other avatar it shows the rename dialog when
 * the flag is true and the feature passes. Otherwise it opens the gallery when the feature passes,
 * or the avatar editor in the new-flow group. Every path then clears the view model's pending flag
 * and returns null.
 */
package app.mainpage

import app.action.DelayedAction
import app.avatar.listener.AvatarViewModel
import app.avatar.render.AvatarUtils
import app.avatar5.AvatarNames
import app.avatar5.RenameAvatarDialog
import androidx.core.os.bundleOf
import app.core.DialogHelper
import app.avatareditor.AvatarEditorHelper
import app.gallery2.GalleryFragment
import app.sticker.ui.AvatarRepository
import app.util5.ResourceCheckUtils

/**
 * Callback that shows the rename dialog or the avatar dialog,
 * depending on the avatar state and the test flags
 */
class AvatarRenameCallback(fragment: HomeFragment, avatarViewModel: AvatarViewModel) : Function1<Any?, Any?> {

    internal val homeFragment: HomeFragment = fragment
    private val viewModel: AvatarViewModel = avatarViewModel

    override fun invoke(obj: Any?): Any? {
        // An unchecked cast: a null or non-Boolean argument throws here, before pending is
        // cleared.
        val shouldRename = obj as Boolean
        val userInfo = DialogHelper.buildUserInfo(AvatarRepository.getInstance())
        val isMainAvatar = userInfo.isMainAvatar
        val uuid = userInfo.uuid
        // In the main-avatar branch shouldRename is ignored, and nothing opens when the test
        // feature is off.
        if (isMainAvatar) {
            if (AvatarUtils.initTestGroupFeature()) {
                val dialog = RenameAvatarDialog()
                val bundle = bundleOf("KEY_UUID" to uuid)
                bundle.putString("KEY_NAME", AvatarNames.getAvatarName(uuid))
                bundle.putBoolean("KEY_IS_NEW_AVATAR", true)
                bundle.putString("KEY_ORIGIN", "AvatarCreation")
                dialog.arguments = bundle
                // Here the dialog is wired to ResourceCheckUtils(29), while the non-main branch
                // uses DelayedAction bound to the home fragment.
                dialog.renameListener = ResourceCheckUtils(29)
                dialog.show(homeFragment.childFragmentManager, "RenameAvatarDialog")
            }
        } else {
            // For example, a non-main avatar with shouldRename false and the feature on skips the
            // rename and falls through to the gallery with shouldRename false.
            if (shouldRename && AvatarUtils.initTestGroupFeature()) {
                val dialog = RenameAvatarDialog()
                val bundle = bundleOf("KEY_UUID" to uuid)
                bundle.putString("KEY_NAME", AvatarNames.getAvatarName(uuid))
                bundle.putBoolean("KEY_IS_NEW_AVATAR", true)
                bundle.putString("KEY_ORIGIN", "AvatarCreation")
                dialog.arguments = bundle
                dialog.renameListener = DelayedAction(homeFragment, 3)
                dialog.show(homeFragment.childFragmentManager, "RenameAvatarDialog")
            } else if (AvatarUtils.initTestGroupFeature()) {
                // The gallery and the editor go on the parent fragment manager, while the rename
                // dialog is shown on the child manager.
                GalleryFragment.showGallery(homeFragment.parentFragmentManager, true, shouldRename)
            } else if (AvatarUtils.isInNewFlowGroup()) {
                AvatarEditorHelper.showEditor(homeFragment.parentFragmentManager, true, shouldRename)
            }
        }
        // Cleared on every path that gets past the cast, including when nothing is shown.
        viewModel.pending = false
        return null
    }
}

// DialogHelper's repository extension, called as a plain function.
private fun DialogHelper.buildUserInfo(repository: AvatarRepository) = with(this) { repository.buildUserInfo() }
