package app.cache

/**
 * Told once when a queued image file is ready, or when its task is dropped.
 */
interface FileCallback {
    fun onFile()

    fun onFailed()
}
