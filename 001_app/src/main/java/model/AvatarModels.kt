package model

import app.clothes2.ClothesSelectionState
import app.util6.Analytics2

/** The image model of an avatar, as the avatar views load it: the cropped avatar image. */
object AvatarModels {
    @JvmStatic
    fun create(state: ClothesSelectionState?): Any = Analytics2.createSubscriptionListener(state!!)
}
