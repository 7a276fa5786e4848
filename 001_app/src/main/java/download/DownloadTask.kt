package download

import app.utils.TextFilterUtils
import java.io.File

/**
 * One file the app keeps from its CDN: fetched from selvolix.cdn.url + "/res/" + remotePath and kept
 * at the same relative path under the app's files folder. refresh() fetches it (again) through
 * Downloads; isStale() is true while no copy is there and no fetch runs.
 */
abstract class DownloadTask(val remotePath: String) {
    fun remoteUrl(): String = System.getProperty("selvolix.cdn.url", "https://cdn.example") + "/res/" + remotePath

    fun filePath(): String = File(TextFilterUtils.application.filesDir, remotePath).path

    fun tempPath(): String = filePath() + ".tmp"

    fun needUnzip(): Boolean = remotePath.endsWith(".zip")

    fun unzipDir(): String = File(filePath()).parent ?: ""

    fun deleteZipAfterUnzip(): Boolean = true

    fun isStale(): Boolean = !File(filePath()).exists() && !Downloads.isActive(this)

    fun refresh() {
        Downloads.start(this)
    }

    /** Told of the steps of one task's download. */
    interface Listener {
        fun onDownloaded(task: DownloadTask) {}
        fun onFailed(task: DownloadTask) {}
        fun onUnzipped(task: DownloadTask) {}
        fun onUnzipFailed(task: DownloadTask) {}
    }
}
