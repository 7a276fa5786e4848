/*
 * Adapts three kinds of source to Glide's DataFetcher, chosen by kind. Kind 0 streams an
 * ImageSource as remote data, kind 1 reads a File into a ByteBuffer as local data, and any other
 * kind hands the source over unchanged as local data. Glide calls loadData for the data, then
 * cleanup, and cancel if the load is dropped; only kind 0 does anything on cleanup or cancel.
 */
package app.glide

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class FetcherAdapter(
    private val source: Any,
    private val kind: Int,
) : DataFetcher<Any> {

    /**
     * This constructor always yields kind 0; kinds 1 and above need the primary constructor.
     */
    constructor(model: ImageSource) : this(model, 0)

    private fun releaseResources() {}

    private fun cleanupStream() {}

    private fun closeStream() {}

    private fun flushBuffer() {}

    override fun cleanup() {
        when (kind) {
            0 -> (source as ImageSource).close()
            else -> {}
        }
    }

    /**
     * The class given here must match what loadData delivers: InputStream for kind 0, ByteBuffer
     * for kind 1, the source's own class otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> =
        when (kind) {
            0 -> InputStream::class.java
            1 -> ByteBuffer::class.java
            else -> source.javaClass
        } as Class<Any>

    override fun cancel() {
        when (kind) {
            0 -> (source as ImageSource).cancel()
            else -> {}
        }
    }

    override fun getDataSource(): DataSource =
        when (kind) {
            0 -> DataSource.REMOTE
            1 -> DataSource.LOCAL
            else -> DataSource.LOCAL
        }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        when (kind) {
            0 -> {
                try {
                    // An IOException while opening the stream is passed to Glide as a failed load
                    // rather than thrown.
                    callback.onDataReady((source as ImageSource).openStream())
                } catch (e: IOException) {
                    callback.onLoadFailed(e)
                }
            }
            1 -> {
                try {
                    callback.onDataReady(ByteBufferUtil.fromFile(source as File))
                } catch (e: IOException) {
                    // Level 3 is Log.DEBUG, so the failure is logged only when that tag allows
                    // debug output; the callback is told either way.
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e)
                    }
                    callback.onLoadFailed(e)
                }
            }
            else -> callback.onDataReady(source)
        }
    }
}
