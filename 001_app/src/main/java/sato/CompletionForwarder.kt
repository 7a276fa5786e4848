/*
 * Serves as the delegate that CountingDownloadListener forwards to, reducing the DownloadListener
 * interface to a single lambda.
 */
package sato

/**
 * 下载完成时把下载项和结果转发给回调, 其余事件忽略
 */
class CompletionForwarder(
    val callback: (ClothesKey, Boolean) -> Unit
) : DownloadListener {

    override fun onAdded(downloadItem: ClothesKey) {

    }

    override fun onProgress(downloadItem: ClothesKey, progress: Float) {
        // No-op
    }

    override fun onPaused(downloadItem: ClothesKey) {
        // No-op
    }

    override fun onResumed(downloadItem: ClothesKey) {

    }

    override fun onCancelled(downloadItem: ClothesKey) {

    }

    /**
     * Failed downloads reach the callback too; only the success flag tells them apart.
     */
    override fun onFinished(downloadItem: ClothesKey, success: Boolean) {
        callback(downloadItem, success)
    }

    override fun onRemoved(downloadItem: ClothesKey) {
        // No-op
    }
}
