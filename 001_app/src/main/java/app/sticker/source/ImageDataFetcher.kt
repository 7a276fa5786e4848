/*
 * Streams a locally stored image, creating the file first when it is missing. openStream downloads
 * options.remoteUrl into options.outputPath, or has AdManager.createImage render it from the
 * request, and then opens the file. The cancel flag lives in options, so cancel and isCancelled
 * share it with the render. close releases the stream that openStream last opened.
 */
package app.sticker.source

import app.avatar.render.AvatarUtils as AdManager
import app.avatar3.ImageOptions
import app.glide.ImageSource
import app.privario.EditorViewHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * ImageSource for a sticker, pose or item picture kept at options.outputPath: the file is fetched
 * from options.remoteUrl when one is given, otherwise rendered from the request, then streamed.
 */
class ImageDataFetcher(val request: EditorViewHolder, val options: ImageOptions) : ImageSource {

    private var stream: InputStream? = null

    /**
     * A null outputPath gives the empty key, so all fetchers without a path share one key and
     * compare equal.
     */
    override fun getCacheKey(): String = options.outputPath ?: ""

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        val filePath = options.outputPath ?: throw IOException("ImageUtils.createImage is null")
        // A file that already exists is streamed as it is: nothing is downloaded or rendered, and
        // the cancel flag is not checked.
        if (!File(filePath).exists()) {
            val url = options.remoteUrl
            if (!url.isNullOrEmpty()) {
                File(filePath).parentFile?.mkdirs()
                // The download goes to a temp file in the target folder, so a broken transfer
                // never leaves a partial file at outputPath.
                val tmp = File.createTempFile("img", ".tmp", File(filePath).parentFile)
                try {
                    URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                    tmp.renameTo(File(filePath))
                } finally {
                    // After a successful rename the temp path no longer exists, so this delete
                    // only removes a copy that was not moved.
                    tmp.delete()
                }
            } else {
                AdManager.createImage(request, options)
            }
            // Cancellation is seen only after the download or render has finished, and it fails
            // the call even if the file was written.
            if (options.cancelled) {
                throw IOException("ImageUtils.createImage is cancelled")
            }
            // This catches a rename that failed or a render that wrote nothing.
            if (!File(filePath).exists()) {
                throw IOException("ImageUtils.createImage is null")
            }
        }
        val inputStream = FileInputStream(filePath)
        stream = inputStream
        return inputStream
    }

    override fun cancel() {
        options.cancelled = true
    }

    override fun close() {
        try {
            stream?.close()
        } catch (e: IOException) {
        }
        stream = null
    }

    override fun isCancelled(): Boolean = options.cancelled

    override fun equals(other: Any?): Boolean = other is ImageDataFetcher && getCacheKey() == other.getCacheKey()

    override fun hashCode(): Int = getCacheKey().hashCode()
}
