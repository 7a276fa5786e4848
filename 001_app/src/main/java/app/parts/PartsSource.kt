package app.parts

import app.avatar2.AvatarFormat
import app.avatar2.AvatarPath
import app.avatar3.AvatarUnitState
import app.clothes2.ClothesSelectionState
import app.config.loader.ConfigFactory
import lazy.ResultListener

/**
 * The parts of one avatar: one AvatarUnitState per unit of its gender template in the avatar
 * template config, at scale 1, without art style page items.
 */
class PartsSource(private val avatarInfo: ClothesSelectionState) {
    fun load(listener: ResultListener) {
        ConfigFactory<AvatarFormat>(4).whenReady { format ->
            val template = AvatarPath.create(avatarInfo.isBoy, format as AvatarFormat)
            listener.onSuccess(template.units.map { AvatarUnitState(avatarInfo, it, null, null, null, 1f) })
        }
    }
}
