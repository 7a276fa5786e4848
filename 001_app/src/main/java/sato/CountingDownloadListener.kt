/*
 * Passes each download event on to an optional CompletionForwarder and counts finish events in a
 * thread-safe counter. When that count reaches the size of pendingItems, completionCallback
 * receives the size once. A removal also releases the item.
 */
package sato

import java.util.concurrent.atomic.AtomicInteger

/**
 * 转发下载事件, 并在所有待下载项都结束后通知回调
 */
class CountingDownloadListener(
    val delegate: CompletionForwarder?,
    val pendingItems: Set<ClothesKey>?,
    val completionCallback: Callback2?
) : DownloadListener {

    val finishedCount = AtomicInteger(0)

    override fun onAdded(downloadItem: ClothesKey) {
        delegate?.onAdded(downloadItem)
    }

    override fun onProgress(downloadItem: ClothesKey, progress: Float) {
        delegate?.onProgress(downloadItem, progress)
    }

    override fun onPaused(downloadItem: ClothesKey) {
        delegate?.onPaused(downloadItem)
    }

    override fun onResumed(downloadItem: ClothesKey) {
        delegate?.onResumed(downloadItem)
    }

    override fun onCancelled(downloadItem: ClothesKey) {
        delegate?.onCancelled(downloadItem)
    }

    override fun onFinished(downloadItem: ClothesKey, success: Boolean) {
        delegate?.onFinished(downloadItem, success)

        // pendingItems must be set before any finish arrives; a null set throws here.
        val set = pendingItems!!
        // Failures count too. For example, with three items the third finish calls
        // notifyResult(3). An empty set never fires, and extra finishes after that never match
        // again.
        if (set.size == finishedCount.incrementAndGet()) {
            completionCallback?.notifyResult(set.size)
        }
    }

    override fun onRemoved(downloadItem: ClothesKey) {
        delegate?.onRemoved(downloadItem)
        // The item is released only after the delegate has seen the removal.
        downloadItem.release()
    }
}
