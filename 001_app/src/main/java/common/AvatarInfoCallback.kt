package common

import app.clothes2.ClothesSelectionState

/** Told the avatar's clothes selection once it is loaded (MultiCallback: the profile load). */
interface AvatarInfoCallback {
    fun onAvatarInfo(avatarInfo: ClothesSelectionState)
}
