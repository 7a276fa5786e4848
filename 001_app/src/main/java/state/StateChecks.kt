package state

import adutil.AdUtils

/** State checks and a read-once flag the shrinker kept together. */
object StateChecks {
    /** Set once the coin-center style (issue-84rszzhoz) has been read; the same flag as AdUtils.isLoading. */
    @JvmStatic
    var issueAccessed: Boolean
        get() = AdUtils.isLoading
        set(value) {
            AdUtils.isLoading = value
        }

    /** Throws IllegalStateException with [message] when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) = dagger.hilt.internal.Preconditions.checkState(expression, message)
}
