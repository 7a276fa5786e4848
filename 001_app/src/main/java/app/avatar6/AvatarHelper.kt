/*
 * Builds avatar bitmaps and picks random priced clothes or stickers for the avatar.
 * buildClothesAvatar snapshots the selection, loads config, format and indices on the IO
 * dispatcher, and turns them into render units on Default. It then fetches resources for the
 * loadable units and renders only when all of them are loaded. makeCircleAvatar chains a stored
 * bitmap through toCircle and roundAvatar. The two pick methods keep only items whose price passes
 * PriceUtils.hasCost, then choose one at random, or return null.
 */
package app.avatar6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import sato.ResourceLoader
import com.applovin.impl.S1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

object AvatarHelper {

    @JvmField
    val scaleRatio = 0.57251906f

    /**
     * These pixel sizes are computed from dp once, when AvatarHelper is first initialized.
     */
    val sizeLarge = ScreenUtils.dpToPxExact(80f)

    val margin = ScreenUtils.dpToPx(14)

    val smallSpacing = ScreenUtils.dpToPxExact(4.5f)

    // Suit ids offered when the selection state has changes
    val defaultClothesIds: List<String> =
        listOf("str005", "spr503", "str501", "str506", "sum502")

    // Suit ids offered otherwise
    val alternateClothesIds: List<String> =
        listOf("party004", "bsc011", "str002", "str003", "sum002")

    suspend fun buildClothesAvatar(selectionState: ClothesSelectionState, currentSuit: ClothesUIUnitInfo?): Bitmap? {
        // Every later load and render job reads selectionSnapshot, never selectionState.
        val selectionSnapshot = ClothesSelectionState.copyOf(selectionState)
        val configHolder = withContext(Dispatchers.IO) { ConfigFiles.loadConfig() }
        val avatarFormat = withContext(Dispatchers.IO) { ResourceFiles.loadAvatarFormat() }
        val clothesIndex = withContext(Dispatchers.IO) { ClothesAssets.loadClothesIndex() }
        val categoryIndex = withContext(Dispatchers.IO) {
            ClothesAssets.loadCategoryIndex(selectionSnapshot)
        }

        // The selection's changed clothes, with the suit, become render items (ClothesRenderJob).
        val units = withContext(
            Dispatchers.Default,
            ClothesRenderJob(selectionSnapshot, currentSuit, categoryIndex, clothesIndex, avatarFormat, configHolder, null)
                as suspend kotlinx.coroutines.CoroutineScope.() -> List<app.avatar3.AvatarUnitState>
        )

        // Only units kept by filterLoadable are fetched, one after another on IO, and each load
        // waits for its downloads, so allLoaded afterwards sees finished work.
        val loadables = ResourceLoader.filterLoadable(units)
        withContext(Dispatchers.IO) {
            loadables.forEach { it.load(configHolder) }
        }

        // A null configHolder throws here even when there are no loadables. A missing resource
        // ends the build with null instead of a partial avatar.
        if (!ResourceLoader.allLoaded(loadables, configHolder!!)) {
            return null
        }

        val selectionResult = withContext(Dispatchers.IO) {
            ClothesAssets.loadSelectionResult(selectionSnapshot)
        }

        // The items are drawn at 600 x 600 and padded to a square (BitmapRenderJob).
        return withContext(
            Dispatchers.Default,
            BitmapRenderJob(units, selectionResult, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?
        )
    }

    /**
     * The load runs on Default and the mask on the caller's dispatcher. A null at either step
     * returns null before roundAvatar is reached.
     */
    suspend fun makeCircleAvatar(context: Context): Bitmap? {
        val bitmap = withContext(Dispatchers.Default) {
            AvatarFiles.loadAvatarBitmap()
        } ?: return null

        val circleBitmap = toCircle(bitmap) ?: return null

        return withContext(Dispatchers.Default) {
            AvatarFiles.roundAvatar(circleBitmap, context)
        }
    }

    /**
     * The width is used for both sides, so a taller bitmap is cut at the bottom and a shorter one
     * leaves transparent rows. The circle is painted first as a mask, and SRC_IN keeps bitmap
     * pixels only inside it; for width 100 that is radius 50 at (50, 50). OutOfMemoryError gives
     * null.
     */
    fun toCircle(bitmap: Bitmap): Bitmap? {
        return try {
            val size = bitmap.width
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            output
        } catch (error: OutOfMemoryError) {
            null
        }
    }

    /**
     * Centers a bitmap at most 600 on each side on a transparent 600 x 600 canvas; 400 x 500 is
     * drawn at (100, 50). A bitmap wider or taller than 600 comes back unchanged and unpadded.
     * Null input or OutOfMemoryError gives null.
     */
    @JvmStatic
    fun padToSquare(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        if (bitmap.width > 600 || bitmap.height > 600) {
            return bitmap
        }
        return try {
            val size = 600
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawBitmap(
                bitmap,
                (size - bitmap.width).toFloat() / 2f,
                (size - bitmap.height).toFloat() / 2f,
                Paint().apply { isAntiAlias = true }
            )
            output
        } catch (error: OutOfMemoryError) {
            null
        }
    }

    suspend fun pickRandomSuit(selectionState: ClothesSelectionState): ClothesUIUnitInfo? {
        val ids = if (selectionState.hasChanges) {
            defaultClothesIds
        } else {
            alternateClothesIds
        }

        val clothesIndex = withContext(Dispatchers.IO) { ClothesAssets.loadClothesIndexForSuit() }
        val categoryIndex = withContext(Dispatchers.IO) { ClothesAssets.loadCategoryIndex(selectionState) }
        // first throws NoSuchElementException when no category is named suit.
        val suitCategory = categoryIndex.groupList.first { it.name == "suit" }
        val available = mutableListOf<ClothesUIUnitInfo>()

        for (suit in suitCategory.clothesList) {
            // Suits outside the chosen id list are skipped before any price is computed.
            if (!ids.contains(suit.clothesId)) {
                continue
            }
            val cost = CoinViewModel.getInstance().computeClothesPrice(suit, categoryIndex, clothesIndex)
            if (PriceUtils.hasCost(cost)) {
                available.add(suit)
            }
        }

        return if (available.isNotEmpty()) {
            // Shuffling before random() leaves the odds unchanged; every kept suit is equally
            // likely.
            available.shuffle()
            available.random()
        } else {
            null
        }
    }

    suspend fun pickRandomStickerItem(selectionState: ClothesSelectionState): StickerItemInfo? {
        val groups = withContext(Dispatchers.IO) { StickerAssets.loadStickerGroups() }
        val available = mutableListOf<StickerItemInfo>()

        // Every item of every group is priced; only those passing hasCost become candidates.
        for (group in groups.groupList) {
            for (item in group.stickerItemInfoList) {
                val cost = CoinViewModel.getInstance().getStickerPrice(item)
                if (PriceUtils.hasCost(cost)) {
                    available.add(item)
                }
            }
        }

        if (available.isEmpty()) {
            return null
        }

        // Draws without replacement. An item whose path is blank or fails S1_2.w is removed and
        // another is drawn, so each is tried at most once and the loop ends. A null path from
        // getFilePath throws.
        while (available.isNotEmpty()) {
            val item = available.random()
            val path = item.getFilePath(selectionState)!!
            if (!path.isBlank() && S1_2.w(path)) {
                return item
            }
            available.remove(item)
        }

        return null
    }
}

/** Downloads the unit's resources for the art style and waits for them (a null config throws). */
private fun sato.UnitInfo.load(config: app.model2.ConfigHolder?) = ResourceLoader.prefetchAndWait(arrayListOf(this), config!!)
