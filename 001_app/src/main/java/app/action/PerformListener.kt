package app.action

/**
 * Told that an action it waited for has been performed.
 */
interface PerformListener {
    fun notifyPerformed()
}
