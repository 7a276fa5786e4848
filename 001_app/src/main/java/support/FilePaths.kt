package support

import app.di.BaseApplication
import java.io.File

object FilePaths {
    /** The file name of [path] without folders and without its last extension. */
    @JvmStatic
    fun getFileNameWithOutSuffix(path: String): String {
        val name = File(path).name
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }

    /** Where the sticker image named by [key] is cached: a GIF when animated, else a PNG. */
    @JvmStatic
    fun getCacheFilePath(key: CacheFileKey): String {
        val dir = File(BaseApplication.context.cacheDir, "sticker_cache")
        val variant = if (key.variant.isEmpty()) "" else "_" + key.variant
        val suffix = if (key.isAnimated) ".gif" else ".png"
        return File(dir, key.fileName + "_" + key.uuid + "_" + key.updateTime + variant + suffix).path
    }
}
