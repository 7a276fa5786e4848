package mobi.elmerio.selvolix.avatar.view

/** Told how one file download (to a temporary path) ended: completed, failed or canceled. */
interface DownloadListener {
    fun onDownloadComplete()

    fun onDownloadFailed(error: Throwable)

    fun onDownloadCanceled()
}
