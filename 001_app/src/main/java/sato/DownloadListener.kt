package sato

/**
 * Told of the steps of one resource's download in ResourceLoader: added (started), progress
 * from 0 to 1, paused, resumed, cancelled, finished with its result, removed.
 */
interface DownloadListener {
    fun onAdded(downloadItem: ClothesKey)

    fun onProgress(downloadItem: ClothesKey, progress: Float)

    fun onPaused(downloadItem: ClothesKey)

    fun onResumed(downloadItem: ClothesKey)

    fun onCancelled(downloadItem: ClothesKey)

    fun onFinished(downloadItem: ClothesKey, success: Boolean)

    fun onRemoved(downloadItem: ClothesKey)
}
