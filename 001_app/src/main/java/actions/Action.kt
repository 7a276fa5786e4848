package actions

/** A crash-report hook: checks the crashes listener is set before a report is sent. */
interface Action {
    fun trackCrashes()
}
