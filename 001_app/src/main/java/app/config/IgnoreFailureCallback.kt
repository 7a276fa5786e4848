package app.config

import okhttp3.Call

// Failure callback that ignores the call and the error
internal object IgnoreFailureCallback : (Call, Exception) -> Unit {
    /**
     * Used where a failure callback is required but errors need no handling.
     */
    override fun invoke(ignored: Call, ignored2: Exception) {
    }
}
