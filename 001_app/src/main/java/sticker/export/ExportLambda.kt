/*
 * Runs the sticker share step for a StickerPageController, either directly or by starting a
 * background video export. Kind 0 reuses a share image already on disk. Otherwise it builds a
 * one-item H.264 encoding request from the sticker cache file and submits it to a shared thread
 * pool, with CoinPresenter as the listener. Any other kind only marks the share view model as
 * ready and posts a share event. The extension properties at the top name BindingCallback's first
 * and second slots.
 */
package sticker.export

import android.os.Handler
import android.os.Looper
import app.avatar.DbQueryCallable
import app.avatar4.Event
import app.coin.ui.CoinPresenter
import app.common.IntPair
import app.core.ActivityUtils
import app.core.BindingCallback
import app.di.BaseApplication
import app.sticker.ShareViewModel
import app.sticker.ui.StickerPageController
import encoding.EncoderConfig
import encoding.EncoderPool
import encoding.ThreadFactoryImpl
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.media.CompressionRequest as ExportRequest
import mediasink.MediaSourceBuilder
import kotlin.jvm.internal.Lambda
import mediasource.MediaItem
import encoderstrategy.EncoderFactory
import encoderstrategy.EncoderSettings
import tracks.TrackList
import tracks.VideoTrackOptions
import errors.ErrorListener

// The export callback (BindingCallback) keeps the request's handler in first and its listener in second.
private var BindingCallback.handler: Any?
    get() = first
    set(value) { first = value }
private var BindingCallback.listener: Any?
    get() = second
    set(value) { second = value }
/** Shares the static sticker when no video export is needed: the page's share view model is told it is ready. */
private fun StickerPageController.shareSticker() {
    val viewModel = binding as ShareViewModel
    viewModel.shareReady = true
    viewModel.shareEvent.postValue(Event(Unit))
}

class ExportLambda(
    private val task: StickerPageController,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val controller = this.task
                val pair = controller.extra as IntPair
                val sharePath = ActivityUtils.getShareImagePath(pair)
                // When the share file is already on disk, the export is skipped and the view model
                // is signalled directly, including turning loading off.
                if (File(sharePath).exists()) {
                    val viewModel = controller.binding as ShareViewModel
                    viewModel.shareReady = true
                    viewModel.shareEvent.postValue(Event(Unit))
                    viewModel.loading.setValue(false)
                } else {
                    val basePath = ActivityUtils.getShareImagePath(controller.extra as IntPair)
                    // Appending a random UUID gives each export its own output path; CoinPresenter
                    // receives both this path and basePath.
                    val outputPath = basePath + UUID.randomUUID()
                    val poolLog = EncoderPool.log
                    val dataSources = ArrayList<MediaItem>()
                    val sink = MediaSourceBuilder(outputPath)
                    val factoryLog = EncoderFactory.log
                    val videoTrack = VideoTrackOptions()
                    val trackList = TrackList()
                    trackList.tracks.add(videoTrack)
                    val settings = EncoderSettings()
                    settings.trackList = trackList
                    settings.frameRate = 30
                    settings.bitRate = Long.MIN_VALUE
                    settings.keyFrameInterval = 3.0F
                    settings.mimeType = "video/avc"
                    val encoderFactory = EncoderFactory(settings)
                    val appContext = BaseApplication.instance
                    val cachePath = ActivityUtils.getStickerCachePath(controller.extra as IntPair)
                    val mediaItem = MediaItem()
                    mediaItem.index = 0
                    mediaItem.duration = 10L
                    mediaItem.endTime = Long.MIN_VALUE
                    mediaItem.context = appContext.applicationContext
                    mediaItem.path = cachePath
                    dataSources.add(mediaItem)
                    val presenter = CoinPresenter(4, outputPath, basePath, controller)
                    // Double-checked creation of the shared EncoderPool; the check inside the lock
                    // stops two threads that both saw null from each building a pool.
                    if (EncoderPool.instance == null) {
                        synchronized(EncoderPool::class.java) {
                            if (EncoderPool.instance == null) {
                                val newPool = EncoderPool()
                                // Core and maximum sizes are equal, for example 9 threads on 8
                                // cores, so the 60 s keep-alive never removes threads and extra
                                // jobs wait in the unbounded queue.
                                val threads = Runtime.getRuntime().availableProcessors() + 1
                                val unit = TimeUnit.SECONDS
                                val queue = LinkedBlockingQueue<Runnable>()
                                val threadFactory = ThreadFactoryImpl(0)
                                threadFactory.counter = AtomicInteger(1)
                                newPool.executor = ThreadPoolExecutor(threads, threads, 60L, unit, queue, threadFactory)
                                EncoderPool.instance = newPool
                            }
                        }
                    }
                    val pool = EncoderPool.instance
                    if (dataSources.isEmpty()) {
                        throw IllegalStateException("we need at least one data source")
                    }
                    // Callbacks go to the calling thread's looper, or to the main looper when the
                    // caller has none, such as a plain worker thread.
                    var looper = Looper.myLooper()
                    if (looper == null) {
                        looper = Looper.getMainLooper()
                    }
                    val handler = Handler(looper)
                    val errorListener = ErrorListener()
                    val request = ExportRequest()
                    request.listener = presenter
                    request.dataSources = dataSources
                    request.sink = sink
                    request.handler = handler
                    request.encoderFactory = encoderFactory
                    request.errorListener = errorListener
                    pool.javaClass
                    // The handler and the presenter, cast to EncoderConfig, go into the callback's
                    // first and second slots through the extension properties at the top.
                    val requestHandler = request.handler as Handler
                    val listener = request.listener as EncoderConfig
                    val callback = BindingCallback()
                    callback.handler = requestHandler
                    callback.listener = listener
                    // Encoding runs on the pool, and this method returns without waiting for the
                    // export.
                    pool.executor.submit(DbQueryCallable(callback, request))
                }
            }
            else -> {
                // Unlike kind 0's early return, this path leaves the loading flag untouched.
                this.task.shareSticker()
            }
        }
    }
}
