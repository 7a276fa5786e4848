package app.parts

import app.privario.EditorViewHolder
import app.sticker.ui.AvatarDbMapper
import app.sticker.ui.AvatarRepository
import lazy.AbstractLoader
import lazy.ResultListener

/** The render entry of the avatar whose uuid is [name]. */
class AvatarPartsEntry(private val name: String?) {
    val partsSource: Any get() = PartsSource(name)
}

/**
 * The parts of one avatar: the art style clothes list of its gender (GenderAssets.titleBar). The
 * avatar is the stored one with uuid [name], or the current one when none is stored under it.
 */
class PartsSource(private val name: String?) {
    fun load(listener: ResultListener) {
        val stored = if (name == null) null else AvatarRepository.getAvatar(name)
        val avatarInfo = if (stored != null) AvatarDbMapper.avatarDataFromEntity(stored)
            else EditorViewHolder.getInstance().getSelectedAvatarInfo()
        (EditorViewHolder.getInstance().getImageByGender(avatarInfo.isBoy).titleBar as AbstractLoader).whenReady(listener)
    }
}
