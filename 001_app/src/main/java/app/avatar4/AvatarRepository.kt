package app.avatar4

import app.clothes.data.ClothesIndex
import app.privario.EditorViewHolder
import app.sources.AvatarSources
import app.store.AvatarStore
import app.privario.StickerListResult
import app.avatar4.MediaType2 as ShareMediaType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AvatarRepository {
    @JvmStatic
    fun fetchCurrentAvatar(): ClothesIndex {
        // The callback writes into this reference. If the store called back later, get() would
        // return null and the cast would throw.
        val ref = AtomicReference<Any?>()
        // The store delivers the selection synchronously
        ((EditorViewHolder.getInstance().sources as AvatarSources).clothesSource as AvatarStore).loadSelected { ref.set(it) }
        // This throws ClassCastException if the store delivered something that is not a
        // ClothesIndex.
        return ref.get() as ClothesIndex
    }

    @JvmStatic
    fun copyPhotoToGallery(scope: CoroutineScope, srcFilePath: String, dstFileName: String, onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        // The save runs in the caller's scope, so cancelling that scope also cancels the copy.
        scope.launch { saveMedia(srcFilePath, dstFileName, ShareMediaType.PHOTO, onSuccess, onFailure) }
    }

    /** Copies the file into shared media storage (MediaSaveLauncher), then runs one of the callbacks. */
    private suspend fun saveMedia(src: String, dst: String, type: ShareMediaType, onSuccess: () -> Unit, onFailure: () -> Unit) =
        MediaSaveLauncher(src, dst, type, onSuccess, onFailure).launch()

    /** The sticker config (StickerDataLoader), loaded on the calling thread. */
    private fun loadStickerList(): StickerListResult = StickerDataLoader().load()

    /** One random sticker that is not free (StickerFinder); null when there is none. */
    private fun renderStickerList(stickers: StickerListResult) = StickerFinder(stickers).find()

    suspend fun generateAvatar(): Any? {
        val stickers = withContext(Dispatchers.IO) { loadStickerList() }
        return withContext(Dispatchers.Default) { renderStickerList(stickers) }
    }
}
