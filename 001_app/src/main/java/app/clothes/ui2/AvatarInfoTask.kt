/*
 * Swaps in a new avatar selection: notifies the activity first, stores the state on the activity,
 * its view and OutfitPicker, then defers ClickHandler kind 0 until the avatar loads.
 */
package app.clothes.ui2

import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import app.clothes2.ClothesSelectionState
import app.avatar8.OutfitPicker

class AvatarInfoTask(@JvmField val activity: CreateAvatarActivity, @JvmField val avatarInfo: ClothesSelectionState) {
    fun execute() {
        activity.beforeAvatarChange()
        activity.currentAvatarInfo = avatarInfo
        activity.avatarView!!.avatarInfo = avatarInfo
        OutfitPicker.currentAvatar = avatarInfo
        activity.avatarView!!.doOnAvatarLoaded(ClickHandler(this, 0))
    }
}
