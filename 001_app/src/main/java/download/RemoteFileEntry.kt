/*
 * Describes one remote zip archive: its URL, the directory it unpacks into, and temp and local
 * paths that both end in the URL's last path segment. Caching is judged only by whether the unpack
 * directory exists.
 */
package download

import sato.ClothesKey
import storage.getTempDir
import java.io.File

class RemoteFileEntry(
    remoteUrl: String,
    uncompressDirectory: String
) : ClothesKey {
    val url: String = remoteUrl

    val directory: String = uncompressDirectory

    /**
     * Example: assets/skin.zip gives skin.zip.
     */
    val fileName = remoteUrl.substringAfterLast(File.separator)

    override fun isZip(): Boolean = true

    override fun isCached(): Boolean = File(directory).exists()

    override fun isZipped(): Boolean = true

    override fun getRemoteUrl(): String {
        return url
    }

    override fun getTempPath(): String {
        return "${getTempDir()}$fileName"
    }

    override fun getFolder(): String {
        return directory
    }

    override fun getLocalPath(): String {
        val separator = File.separator
        // Example: directory /data/x/ with skin.zip gives /data/x/skin.zip, keeping a single
        // separator.
        return directory.removeSuffix(separator) + separator + fileName
    }
}
