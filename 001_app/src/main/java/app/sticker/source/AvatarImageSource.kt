/*
 * Supplies an avatar image to the image loader as a stream: a file already saved at the
 * selection's item path is returned as is, and otherwise the avatar is rendered on the spot.
 * Rendering builds the layer list from the selection and the art style template, then fetches the
 * loadable resources and waits for them. It then draws with the gender's face feature config and
 * hands the bitmap back through a temporary png. The ImageOptions task is shared state: cancel
 * sets its flag, and openStream checks that flag after the download and again after drawing. The
 * cache key, equals and hashCode all come from one string, so sources with the same item path,
 * canvas size, skin flag and scale count as the same image.
 */
package app.sticker.source

import app.avatar2.AvatarPath
import app.avatar.render.AvatarRenderer
import app.avatar.render.AvatarUtils
import app.avatar3.ImageOptions
import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter
import app.glide.ImageSource
import app.privario.EditorViewHolder
import app.avatar2.AvatarFormat
import app.clothes.ClothesListResult
import sato.ResourceLoader
import app.collect.MapUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/** The editor's configs under the names the avatar source reads: the art style templates. */
private val EditorViewHolder.dataRepository get() = AvatarTemplateData

/**
 * Every source reads this one object, so they all share a single loader instance.
 */
private object AvatarTemplateData {
    /** The art style templates (an AvatarFormat) from the editor's format loader. */
    val imageByGender = AwaitedLoader { EditorViewHolder.getInstance().repositories.formatLoader }
}

/** The face feature config (a ClothesListResult) of a gender, which the renderer draws with. */
private val app.avatar.loader.GenderAssets.clothesList get() = features

/** The config holder the layer download runs against. */
private fun MapUtils.createLoadContext() = fetchResult()!!

/** The rendered bitmap as a png stream, read back from a temporary file (removed once opened). */
private fun MapUtils.toInputStream(bitmap: android.graphics.Bitmap): FileInputStream {
    // The file is deleted right after it is opened; on Android the open stream can still read the
    // data of an unlinked file until it is closed.
    val file = File.createTempFile("avatar", ".png", File(AvatarUtils.getAppDataDir()))
    AvatarUtils.saveBitmapPng(bitmap, file, 100)
    return FileInputStream(file).also { file.delete() }
}

/** The render settings the cache key tells apart besides the scale: canvas size and skin flag. */
private val ImageOptions.gender get() = "${width}x$height"
private val ImageOptions.skinTone get() = isTransparentSkin

class AvatarImageSource(val avatarInfo: ClothesSelectionState, val task: ImageOptions) : ImageSource {

    /**
     * Holds whatever openStream last returned, so that close can release it; it is null before the
     * first open and after close.
     */
    var stream: InputStream? = null

    /**
     * Errors from closing are swallowed, and the field is cleared in any case, so a second close
     * does nothing.
     */
    override fun close() {
        stream?.let {
            try {
                it.close()
            } catch (ioException: IOException) {
            }
        }
        stream = null
    }

    override fun openStream(): InputStream? {
        // A failure to open an existing file is treated like a missing file, and the code falls
        // back to rendering.
        val file = File(AvatarUtils.getPatoItemPath(avatarInfo))
        var inputStream = if (file.exists()) {
            try {
                FileInputStream(file)
            } catch (fileNotFoundException: FileNotFoundException) {
                null
            }
        } else {
            null
        }
        if (inputStream == null) {
            val template = AvatarPath.create(avatarInfo.hasChanges, EditorViewHolder.getInstance().dataRepository.imageByGender.getData() as AvatarFormat)
            // One load context is used to build the layer list, and a second one is used for the
            // prefetch; the allLoaded check must use that same second context.
            val list = MapUtils.createLoadContext()
            val buildLayerList = AvatarUtils.buildLayerList(avatarInfo, template, list)
            val list2 = MapUtils.createLoadContext()
            val filterLoadable = ResourceLoader.filterLoadable(buildLayerList)
            ResourceLoader.prefetchAndWait(filterLoadable, list2)
            // If any loadable layer is still missing, the source fails with an IOException instead
            // of drawing a partial avatar.
            if (!ResourceLoader.allLoaded(filterLoadable, list2)) {
                throw IOException("downloadUnitInfoList failed")
            } else if (task.cancelled) {
                throw IOException("ImageUtils.createImage is cancelled")
            } else {
                // The selection's hasChanges flag chooses both the template above and the gender
                // assets here.
                val defaults = EditorViewHolder.getInstance().getImageByGender(avatarInfo.hasChanges).clothesList.getData() as ClothesListResult
                val bitmap = AvatarRenderer.renderAvatar(CoinPresenter(20).also { coinPresenter ->
                    coinPresenter.parts = buildLayerList
                    coinPresenter.binding = defaults
                }, task, task.scale)
                if (bitmap == null) {
                    throw IOException("SvgUtils.createBitmap is null")
                } else if (task.cancelled) {
                    throw IOException("ImageUtils.createImage is cancelled")
                } else {
                    // The rendered result goes back only through the temp file; nothing is written
                    // to the item path.
                    inputStream = MapUtils.toInputStream(bitmap)
                }
            }
        }
        stream = inputStream
        return inputStream
    }

    override fun getCacheKey(): String = cacheKey()

    fun cacheKey(): String {
        // Example: for a 512x512 canvas with skin flag false and scale 1.0, the key ends in
        // -512x512-false-1.0.
        return "${AvatarUtils.getPatoItemPath(avatarInfo)}-${task.gender}-${task.skinTone}-${task.scale}"
    }

    override fun cancel() {
        // This only sets the flag; a render already running goes on until openStream's next check.
        task.cancelled = true
    }

    override fun equals(other: Any?): Boolean {
        return if (other is AvatarImageSource) {
            cacheKey() == other.cacheKey()
        } else false
    }

    override fun hashCode(): Int {
        return cacheKey().hashCode()
    }

    override fun isCancelled(): Boolean {
        return task.cancelled
    }
}
