package app.avatar.model

import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.AvatarViewModel
import app.avatar4.Event

/**
 * A click on one avatar row of the gallery: kind 6 is the portrait (select the avatar), kind 7 the
 * more icon (asks for the avatar's options menu), any other kind the coin tag (unlock it).
 */
class AvatarActionListener(
    private val viewModel: AvatarViewModel,
    private val info: AvatarGalleryDataInfo,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> viewModel.selectAvatar(info)
            7 -> viewModel.purchaseSource.value = Event(info)
            else -> viewModel.unlockAvatar(info)
        }
    }
}
