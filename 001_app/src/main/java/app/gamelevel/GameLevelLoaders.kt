package app.gamelevel

import app.avatar.assets.UiDelegateHolder
import app.clothes.data.ClothesIndex
import app.game.level.ClothesInfo
import app.privario.EditorViewHolder
import app.sticker.ui.AvatarRepository2
import app.syvinex.SyviNexClothesLoader

/**
 * The profile a game level is priced against: the suit infos merged into one ClothesIndex (the
 * editor root's ClothesCache of mode 1), loaded on the calling thread.
 */
internal object ProfileLoader {
    fun load(): ClothesIndex? =
        ((EditorViewHolder.getInstance().root as UiDelegateHolder).stickerTabTip.loadAll()) as ClothesIndex?
}

/**
 * The game's clothes lists of both genders (the loaders prepareOutfit reads: cache for boy
 * levels, queue for girl levels), loaded on the calling thread: clothes type to its items.
 */
internal object GameDataLoader {
    fun load(): Map<Boolean, Map<String, List<ClothesInfo>>> {
        val repo = EditorViewHolder.getInstance().container as AvatarRepository2
        return mapOf(
            true to ((repo.cache as Lazy<*>).value as SyviNexClothesLoader).getClothesMap(),
            false to ((repo.queue as Lazy<*>).value as SyviNexClothesLoader).getClothesMap()
        )
    }
}
