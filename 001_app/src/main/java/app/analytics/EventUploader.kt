package app.analytics

import app.sync.AppSettings
import app.sync.Priority

/**
 * The analytics uploader (app.sync.AppSettings) under the names AnalyticsEvent's store branch
 * calls: its state (2 foreground, 3 background, 0 before either), and an upload on the database
 * thread that reports to the scheduled callback.
 */
object EventUploader {
    val state: Int get() = AppSettings.state

    private var pending: ((Boolean) -> Unit)? = null

    /** Remembers who hears the next upload's outcome. */
    fun schedule(callback: (Boolean) -> Unit) {
        pending = callback
    }

    /** Uploads the stored events now, reporting to the scheduled callback. */
    fun flush() {
        val callback = pending ?: Priority
        pending = null
        AppSettings.submit(callback)
    }
}

/** The callbacks an upload reports to; DEFAULT ignores the outcome. */
object UploadReason {
    val DEFAULT: (Boolean) -> Unit get() = Priority
}
