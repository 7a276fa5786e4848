package logging

import com.microsoft.appcenter.utils.AppCenterLog

/**
 * App Center's log (AppCenterLog). The one-argument debug is the HTTP client's trace: callers check
 * level <= 2 (VERBOSE) first, and it logs verbose under App Center's own tag.
 */
object AppLog {
    val level: Int get() = AppCenterLog.getLogLevel()

    fun debug(message: String) = AppCenterLog.verbose(AppCenterLog.LOG_TAG, message)

    fun debug(tag: String, message: String) = AppCenterLog.debug(tag, message)

    fun warn(tag: String, message: String) = AppCenterLog.warn(tag, message)

    fun error(tag: String, message: String, throwable: Throwable? = null) = AppCenterLog.error(tag, message, throwable)
}
