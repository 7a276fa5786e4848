/*
 * Unzips a downloaded archive into a folder through Downloads.unzip and reports any IOException to
 * callers as a ZipException.
 */
package unzip

import download.Downloads
import java.io.File
import java.io.IOException
import java.util.zip.ZipException

/** Unpacks a downloaded zip into a folder (ItemActionListener.onDownloadComplete). */
object ZipExtractor {
    @JvmStatic
    @Throws(ZipException::class)
    fun extract(zip: File, dir: File) {
        try {
            Downloads.unzip(zip, dir)
        } catch (e: ZipException) {
            // ZipException is itself an IOException, so this branch must come first or it would be
            // wrapped again below.
            throw e
        } catch (e: IOException) {
            // Any other IOException becomes a ZipException whose message is its toString text.
            throw ZipException(e.toString())
        }
    }
}
