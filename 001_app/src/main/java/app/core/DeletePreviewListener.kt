package app.core

import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.AvatarViewModel
import app.gallery2.GalleryFragment
import confirm.ConfirmListener

/** The gallery's delete confirmation: on save, deletes the avatar (its "avatar_deleted" event refreshes the list). */
class DeletePreviewListener(private val fragment: GalleryFragment, private val avatarInfo: AvatarGalleryDataInfo) : ConfirmListener {
    override fun onConfirm() {
        AvatarViewModel.deleteAvatar(avatarInfo)
    }
}
