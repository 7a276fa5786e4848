package app.avatar6

import android.content.Context
import android.graphics.Bitmap
import app.avatar.assets.UiDelegateHolder
import app.avatar2.AvatarDefaults
import app.avatar2.AvatarFormat
import app.clothes.ClothesListResult
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState
import app.model2.ConfigHolder
import app.privario.EditorViewHolder
import app.privario.StickerListResult
import app.suits.ClothesCache
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// The editor's configs AvatarHelper's rendering reads, each as the matching coroutine body of the
// helper loads it (TemplateCatalogJob, ResourceCatalogJob, TagCatalogJob, ColorLoadJob, MaskJob,
// selectedAvatarCoroutine, circleAvatarBitmapCoroutine, loadAvatarCoroutine).

private val editorRoot: UiDelegateHolder get() = EditorViewHolder.getInstance().root as UiDelegateHolder

/** The art style config (the editor's current-tab clothes cache). */
internal object ConfigFiles {
    fun loadConfig(): ConfigHolder? = (editorRoot.currentTab as ClothesCache).loadAll() as ConfigHolder?
}

/** The avatar format config. */
internal object ResourceFiles {
    fun loadAvatarFormat(): AvatarFormat = editorRoot.binding.getData() as AvatarFormat
}

/** The clothes index, and one gender's clothes categories and face features. */
internal object ClothesAssets {
    fun loadClothesIndex(): ClothesIndex = (editorRoot.stickerTabTip as ClothesCache).loadAll() as ClothesIndex

    fun loadClothesIndexForSuit(): ClothesIndex = loadClothesIndex()

    fun loadCategoryIndex(selectionState: ClothesSelectionState): ClothesCategoryIndex =
        (EditorViewHolder.getInstance().getImageByGender(selectionState.hasChanges).container as AvatarDefaults)
            .getDefaults() as ClothesCategoryIndex

    fun loadSelectionResult(selectionState: ClothesSelectionState): ClothesListResult =
        (EditorViewHolder.getInstance().getImageByGender(selectionState.hasChanges).titleBar as AvatarDefaults)
            .getDefaults() as ClothesListResult
}

/** The current avatar's stored image, and its round badge. */
internal object AvatarFiles {
    suspend fun loadAvatarBitmap(): Bitmap? = selectedAvatarCoroutine() as Bitmap?

    fun roundAvatar(bitmap: Bitmap, context: Context): Bitmap? = circleAvatarBitmapCoroutine(bitmap, context)
}

/** The sticker config. */
internal object StickerAssets {
    fun loadStickerGroups(): StickerListResult = loadAvatarCoroutine()
}

/** A sticker's rendered image file for the avatar. */
internal fun StickerItemInfo.getFilePath(selectionState: ClothesSelectionState): String? = getImagePath(selectionState)
