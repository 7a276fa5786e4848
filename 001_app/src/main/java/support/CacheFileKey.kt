package support

/**
 * Names the cached image of one sticker file for one avatar version: animated (GIF) or still, and a
 * variant ("-1" for the plain still image).
 */
class CacheFileKey(@JvmField val fileName: String, @JvmField val uuid: String?, @JvmField val updateTime: Long) {
    @JvmField var isAnimated: Boolean = true
    @JvmField var variant: String = ""
}
