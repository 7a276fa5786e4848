package utils

import android.text.TextUtils
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.File
import java.io.InputStream
import stickerstate.StickerShareState
import support.CacheFileKey
import support.FilePaths

/** Image probing for Glide readers and the file rules of a sticker's still and animated images. */
object Helpers {
    @JvmStatic
    fun getOrientation(parsers: List<ImageHeaderParser>, stream: InputStream, pool: ArrayPool): Int =
        ImageHeaderParserUtils.getOrientation(parsers, stream, pool)

    @JvmStatic
    fun getType(parsers: List<ImageHeaderParser>, stream: InputStream, pool: ArrayPool): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers, stream, pool)

    /** A sticker without an emotion url has no animation and is shared as a still image only. */
    @JvmStatic
    fun hasAnimation(state: StickerShareState): Boolean = !TextUtils.isEmpty(state.stickerInfo.emotionUrl)

    /** The still image of this sticker for this avatar has been rendered and cached. */
    @JvmStatic
    fun isStaticImageReady(state: StickerShareState): Boolean {
        val key = cacheKey(state)
        key.isAnimated = false
        key.variant = "-1"
        return File(FilePaths.getCacheFilePath(key)).exists()
    }

    @JvmStatic
    fun isAnimationDownloaded(state: StickerShareState): Boolean = File(gifCachePath(state)).exists()

    /** Where the still image of this sticker for this avatar is cached (the file isStaticImageReady checks). */
    @JvmStatic
    fun stillCachePath(state: StickerShareState): String =
        FilePaths.getCacheFilePath(cacheKey(state).apply { isAnimated = false; variant = "-1" })

    /** Where the animated GIF of this sticker for this avatar is kept. */
    @JvmStatic
    fun gifCachePath(state: StickerShareState): String = FilePaths.getCacheFilePath(cacheKey(state))

    /** The animated GIF: its local file (what Glide shows) and the url it is downloaded from. */
    @JvmStatic
    fun animationResource(state: StickerShareState): AnimationResource =
        AnimationResource(state.stickerInfo.emotionUrl, gifCachePath(state))

    private fun cacheKey(state: StickerShareState): CacheFileKey =
        CacheFileKey(FilePaths.getFileNameWithOutSuffix(state.stickerInfo.file), state.avatarInfo.uuid, state.avatarInfo.updateTime)
}

/** A sticker's animation: the local GIF file, downloaded from [url]. */
class AnimationResource(@JvmField val url: String, path: String) : File(path)
