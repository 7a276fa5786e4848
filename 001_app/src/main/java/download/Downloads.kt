/*
 * Downloads each DownloadTask's file with OkHttp, synchronously on the thread that calls start.
 * The file goes to the task's temp path, is renamed into place and, for a zip, is extracted and
 * deleted. The shared active set marks the tasks in progress, and DownloadTask.isStale reads it.
 * The listener map holds each task's callbacks until finish drops both, so listeners must be added
 * before start.
 */
package download

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream

/**
 * Runs the downloads of DownloadTasks one task at a time: fetches the remote file into the temp
 * path, moves it into place, unzips a zip, tells the task's listeners and forgets the task.
 */
object Downloads {
    private val client = OkHttpClient()
    /**
     * Concurrent set, since isActive may be read from other threads while a download runs.
     */
    private val active = ConcurrentHashMap.newKeySet<DownloadTask>()
    private val listeners = ConcurrentHashMap<DownloadTask, CopyOnWriteArrayList<DownloadTask.Listener>>()

    fun isActive(task: DownloadTask): Boolean = active.contains(task)

    fun addListener(task: DownloadTask, listener: DownloadTask.Listener) {
        listeners.getOrPut(task) { CopyOnWriteArrayList() }.add(listener)
    }

    /**
     * Iterates a copied list, so the callbacks still run after finish removes the task's entry.
     */
    fun listenersOf(task: DownloadTask): List<DownloadTask.Listener> = ArrayList(listeners[task] ?: emptyList())

    fun finish(task: DownloadTask, success: Boolean) {
        active.remove(task)
        listeners.remove(task)
    }

    /** Fetches the task's file on the calling thread; a second start of a running task does nothing. */
    fun start(task: DownloadTask) {
        // Set.add returns false when the task is already present, so only the first caller
        // downloads.
        if (!active.add(task)) return
        val temp = File(task.tempPath())
        val target = File(task.filePath())
        try {
            temp.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(task.remoteUrl()).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + task.remoteUrl())
                temp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            // Clears any older copy first, so renameTo does not have to overwrite an existing
            // file.
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move " + temp + " to " + target)
        } catch (e: IOException) {
            e.printStackTrace()
            temp.delete()
            for (listener in listenersOf(task)) listener.onFailed(task)
            finish(task, false)
            return
        }
        // onDownloaded fires before extraction, so a zip's listeners hear of it before onUnzipped
        // or onUnzipFailed.
        for (listener in listenersOf(task)) listener.onDownloaded(task)
        if (!task.needUnzip()) {
            finish(task, true)
            return
        }
        try {
            unzip(target, File(task.unzipDir()))
        } catch (e: IOException) {
            e.printStackTrace()
            for (listener in listenersOf(task)) listener.onUnzipFailed(task)
            finish(task, false)
            return
        } finally {
            // Runs on success and on failure, so the archive is removed even when extraction
            // breaks.
            if (task.deleteZipAfterUnzip()) target.delete()
        }
        for (listener in listenersOf(task)) listener.onUnzipped(task)
        finish(task, true)
    }

    fun unzip(zip: File, dir: File) {
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(dir, entry.name)
                val outPath = out.canonicalPath
                val dirPath = dir.canonicalPath
                // Rejects an entry whose canonical path leaves dir, such as "../a.txt", and ends
                // the extraction with an IOException.
                if (outPath != dirPath && !outPath.startsWith(dirPath + File.separator)) throw IOException("bad entry " + entry.name)
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
    }
}
