package app.callback

import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.Refreshable
import app.gallery2.GalleryFragment
import app.gallery2.galleryViewModel

/** Told by the avatar purchase dialog that the avatar was bought: the gallery rebuilds its rows. */
class DialogCallback(private val fragment: GalleryFragment, private val avatarInfo: AvatarGalleryDataInfo) : Refreshable {
    override fun refresh() {
        fragment.galleryViewModel.updateImages()
    }
}
