package app.glide

import java.io.IOException
import java.io.InputStream

/**
 * A picture that the app renders or reads itself (an avatar, a sticker file, a unit preview...),
 * loaded through Glide by ModelLoaderFactory and FetcherAdapter; the cache key names the picture,
 * so equal keys share cached results.
 */
interface ImageSource {
    fun getCacheKey(): String

    @Throws(IOException::class)
    fun openStream(): InputStream?

    fun cancel()

    fun close()

    fun isCancelled(): Boolean
}
