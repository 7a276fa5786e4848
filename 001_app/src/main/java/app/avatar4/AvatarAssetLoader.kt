package app.avatar4

import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import app.sticker.source.ImageDataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * The suspending loads of the task-center rewards: a suit item to give away, and the local files
 * of a clothes icon or a sticker. Each runs off the main thread.
 */
object AvatarAssetLoader {

    /** A random priced suit item for the selected avatar. */
    suspend fun loadRandomSuit(): Triple<ClothesUIUnitInfo?, ClothesCategoryIndex?, ClothesIndex>? = SuitLoader().load()

    /** The suit item among the given ids, for the selected avatar; loads as loadRandomSuit does. */
    suspend fun loadSuit(ids: List<String>): Triple<ClothesUIUnitInfo?, ClothesCategoryIndex?, ClothesIndex>? {
        return coroutineScope {
            val avatarInfo = EditorViewHolder.getInstance().getSelectedAvatarInfo()
            val groupDeferred = async(Dispatchers.IO) { AvatarGroupLoader(avatarInfo).load() }
            val filterDeferred = async(Dispatchers.IO) { ClothesIndexLoader().load() }
            val groupList = groupDeferred.await()
            val clothesFilter = filterDeferred.await()
            withContext(Dispatchers.Default) { SuitIdFilter(groupList, clothesFilter, ids).load() }
        }
    }

    /** The local file that the image at this address is cached in; null when it cannot be had. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveFilePath(path: String): String? =
        withContext(Dispatchers.IO, ResolveFilePathCoroutine(path, null) as suspend CoroutineScope.() -> String?)

    /** The sticker rendered for the avatar, loaded through the given source. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadStickerPath(loader: ImageDataFetcher, sticker: StickerItemInfo, target: ClothesSelectionState): Any? =
        withContext(Dispatchers.IO, StickerLoadCoroutine(loader, sticker, target, null) as suspend CoroutineScope.() -> Any?)
}
