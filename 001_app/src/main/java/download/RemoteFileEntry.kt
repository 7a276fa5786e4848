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
     * Everything after the last platform separator; if the URL has no separator the whole URL
     * becomes the file name.
     */
    val fileName = remoteUrl.substringAfterLast(File.separator)

    override fun isRemote(): Boolean = true

    override fun isExtracted(): Boolean = File(directory).exists()

    override fun isValid(): Boolean = true

    override fun remoteUrl(): String {
        return url
    }

    override fun tempPath(): String {
        // No separator is inserted, so getTempDir() must already end with one.
        return "${getTempDir()}$fileName"
    }

    override fun directoryPath(): String {
        return directory
    }

    override fun dstPath(): String {
        val separator = File.separator
        // Strips one trailing separator first, so "a/b/" and "a/b" both give "a/b/name".
        return directory.removeSuffix(separator) + separator + fileName
    }
}
