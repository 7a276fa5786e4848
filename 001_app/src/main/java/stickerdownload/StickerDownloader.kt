/*
 * Sticker animation files are fetched one at a time on a single background thread, and results
 * reach callers on the main thread. addCallback and download share only the path key: callbacks
 * queue under the resource's path, and download starts at most one fetch per path, tracked in
 * running. When the fetch ends, the path's callbacks are taken out of the map and posted to the
 * main thread, where they are filtered by currentPage. callbacks and running are each guarded by
 * their own lock.
 */
package stickerdownload

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import stickerload.StickerDownloadCallback
import utils.AnimationResource

/**
 * Downloads sticker animations to their cache file, one at a time. Callbacks are kept per file and
 * page; when a download ends only the callbacks of the page still shown ([currentPage]) are told.
 */
object StickerDownloader {
    @JvmStatic
    var currentPage: String? = null

    private val callbacks = HashMap<String, MutableList<Pair<String, StickerDownloadCallback>>>()
    private val running = HashSet<String>()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun addCallback(resource: AnimationResource, page: String, callback: StickerDownloadCallback) {
        synchronized(callbacks) {
            callbacks.getOrPut(resource.path) { ArrayList() }.add(page to callback)
        }
    }

    @JvmStatic
    fun download(resource: AnimationResource) {
        synchronized(running) {
            // A second download of a path already in progress returns here, but its callbacks
            // still get that fetch's result, because they are keyed by path.
            if (!running.add(resource.path)) return
        }
        executor.execute {
            val ok = fetch(resource.url, resource)
            synchronized(running) { running.remove(resource.path) }
            // The callbacks are removed before they are filtered by page. Callbacks of other pages
            // are therefore dropped, and a callback added after this point waits for the next
            // download of the path.
            val waiting = synchronized(callbacks) { callbacks.remove(resource.path) ?: emptyList<Pair<String, StickerDownloadCallback>>() }
            mainHandler.post {
                for ((page, callback) in waiting) {
                    if (page == currentPage) callback.onDownloaded(ok)
                }
            }
        }
    }

    /**
     * The resource itself is the target File. The body is written to "<path>.tmp" and renamed, so
     * the target only appears once it is complete. The result is false on an HTTP error, an empty
     * body, any exception or a failed rename.
     */
    private fun fetch(url: String, target: File): Boolean {
        val tmp = File(target.path + ".tmp")
        return try {
            target.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                body.byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
            }
            tmp.renameTo(target)
        } catch (e: Exception) {
            tmp.delete()
            false
        }
    }
}
