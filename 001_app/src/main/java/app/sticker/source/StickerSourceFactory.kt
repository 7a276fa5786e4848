/*
 * Builds ImageDataFetcher instances for stickers, remote sticker downloads and the pose preview,
 * and gives the path of an emotion's yaml file. Each builder pairs an EditorViewHolder made from
 * the avatar state with an ImageOptions set up for its case. The object holds no state, so its
 * methods can be called in any order.
 */
package app.sticker.source

import android.net.Uri
import app.avatar.render.AvatarUtils
import app.clothes2.ClothesSelectionState
import app.avatar3.ImageOptions
import app.privario.EditorViewHolder
import app.sticker.path.StickerPaths
import app.common.IntPair
import java.io.File
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** The output size of a render under the names the pose preview sets. */
private var ImageOptions.outputWidth: Int
    get() = width
    set(value) { width = value }
private var ImageOptions.outputHeight: Int
    get() = height
    set(value) { height = value }

/**
 * Фабрика для создания источников данных для стикеров
 */
internal object StickerSourceFactory {

    /**
     * Создает ImageRequest для стикера
     */
    @JvmStatic
    fun createStickerSource(
        itemData: StickerItemInfo,
        avatarInfo: ClothesSelectionState
    ): ImageDataFetcher {
        val request = EditorViewHolder(
            avatarInfo,
            itemData.file,
            itemData.remoteEmojiUrl
        )

        val filePath = itemData.getImagePath(avatarInfo)
        return ImageDataFetcher(
            request,
            ImageOptions().apply {
                // Render and save are both enabled, so the render is written to the item's own
                // image path for this avatar.
                outputPath = filePath
                renderEnabled = true
                saveEnabled = true
            }
        )
    }

    /**
     * Создает ImageRequest для скачивания стикера
     */
    @JvmStatic
    fun createRemoteSource(
        itemData: StickerItemInfo,
        avatarInfo: ClothesSelectionState
    ): ImageDataFetcher {
        val request = EditorViewHolder(
            avatarInfo,
            itemData.file,
            itemData.remoteEmojiUrl
        )

        return ImageDataFetcher(
            request,
            ImageOptions().apply {
                // The local path and the remote url both come from StickerPaths, keyed by the same
                // avatar and item pair; no render or save flag is set here.
                outputPath = StickerPaths.getLocalPath(IntPair(avatarInfo, itemData))
                remoteUrl = StickerPaths.getRemoteUrl(IntPair(avatarInfo, itemData))
            }
        )
    }

    /**
     * Создает ImageRequest для позы
     */
    @JvmStatic
    fun createPoseSource(avatarInfo: ClothesSelectionState): ImageDataFetcher {
        // The pose file name is fixed, and its archive url is built from the selvolix.cdn.url
        // system property, with a default when the property is unset.
        val request = EditorViewHolder(
            avatarInfo,
            "pose26.yaml",
            System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/privario/stickers/poses/pose26.zip"
        )

        return ImageDataFetcher(
            request,
            ImageOptions().apply {
                outputWidth = 600
                outputHeight = 600
                // Set after the 600 by 600 size, so the options passed to buildImagePath already
                // carry that size.
                outputPath = AvatarUtils.buildImagePath(request, this, true)
            }
        )
    }

    /**
     * Получает путь к yaml файлу стикера для эмоции
     */
    @JvmStatic
    fun getEmtoYamlPath(itemData: StickerItemInfo): String {
        // The yaml name is the emotion url's last path segment, run through stripExtension, with
        // .yaml appended, and the file sits in the .emto folder under the selvolix directory.
        val name = AvatarUtils.stripExtension(Uri.parse(itemData.emotionUrl).lastPathSegment) + ".yaml"
        return AvatarUtils.getSelvolixDir() + File.separator + ".emto" + File.separator + name
    }
}
