package rename

import app.avatar5.AvatarNames
import app.avatar5.ItemSaver
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment

/** Saves a name given in the banner's rename dialog and refreshes the banner's avatars. */
class RenameListener(@JvmField val isNewAvatar: Boolean, @JvmField val fragment: AvatarBannerFragment) : ItemSaver {
    override fun onDismiss() {}

    override fun onRenamed(uuid: String, newName: String) {
        AvatarNames.setAvatarName(uuid, newName)
        fragment.avatarViewModel.updateImages()
    }
}
