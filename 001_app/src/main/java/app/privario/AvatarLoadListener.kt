package app.privario

import app.clothes2.ClothesSelectionState

/**
 * Told when an avatar's clothes selection has been loaded (a copy the listener may change), and
 * when a save it asked for has finished. Both do nothing unless overridden.
 */
interface AvatarLoadListener {
    fun onLoaded(selection: ClothesSelectionState?) {}

    fun onSuccess() {}

    /** Told the avatar whose clothes were just saved (the outfit recommendation reloads with it). */
    fun onClothesSaved(avatar: ClothesSelectionState) {}
}
