package download

import java.io.File

/** A downloaded config file as the item parsers read it: outdated, update, ready, its path. */
abstract class BaseItemAdapter(remotePath: String) : DownloadTask(remotePath) {
    fun isOutdated(): Boolean = isStale()

    fun update() = refresh()

    fun isReady(): Boolean = File(filePath()).exists()

    fun getFilePath(): String = filePath()

    fun needsRefresh(): Boolean = isStale()

    fun isDownloaded(): Boolean = isReady()

    fun downloadedPath(): String = filePath()
}
