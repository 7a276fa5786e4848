/*
 * Serves an image kept at a fixed file path, generating the file through AdManager.createImage
 * when it is missing and then streaming it from disk. openStream alone creates and opens the file,
 * and close releases the stream it kept. cancel and isCancelled share the cancelled flag of the
 * ImageOptions that is also handed to createImage. Cache key, equality and hash all rest on the
 * path alone.
 */
package app.sticker.source

import app.avatar.render.AvatarUtils as AdManager
import app.glide.ImageSource
import app.avatar3.ImageOptions
import app.privario.EditorViewHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * ImageSource for file
 */
internal class FileImageSource(
    private val imageRequest: EditorViewHolder,
    private val imageOptions: ImageOptions,
    private val filePath: String
) : ImageSource {

    /**
     * The last stream opened, held only so close can release it; null before the first open and
     * after close.
     */
    private var stream: InputStream? = null

    override fun getCacheKey(): String {
        return filePath
    }

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        // Cleared so that a cancel from an earlier request does not make this open fail at once.
        imageOptions.cancelled = false
        val file = File(filePath)
        if (!file.exists()) {
            // Up to two generation attempts are made, each followed by a cancel check, and the
            // file is opened only once it exists.
            AdManager.createImage(imageRequest, imageOptions)
            if (imageOptions.cancelled) {
                throw IOException("ImageUtils.createImage is cancelled")
            }

            val retryFile = File(filePath)
            if (!retryFile.exists()) {
                AdManager.createImage(imageRequest, imageOptions)
                if (imageOptions.cancelled) {
                    throw IOException("ImageUtils.createImage is cancelled")
                }

                val finalFile = File(filePath)
                if (!finalFile.exists()) {
                    throw IOException("ImageUtils.createImage is null")
                }
            }
        }

        val inputStream = FileInputStream(filePath)
        stream = inputStream
        return inputStream
    }

    override fun cancel() {
        imageOptions.cancelled = true
    }

    override fun close() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // closing errors are ignored
        }
        stream = null
    }

    override fun isCancelled(): Boolean {
        return imageOptions.cancelled
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FileImageSource) {
            filePath == other.filePath
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }
}
