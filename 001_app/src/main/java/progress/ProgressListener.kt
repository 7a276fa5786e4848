package progress

/** Hears a long task: started, progress in percent, completed, or failed. */
interface ProgressListener {
    fun onStart()
    fun onProgress(progress: Double)
    fun onComplete()
    fun onError(error: Throwable)
}
