package app.utils

/**
 * A popup waiting in TaskQueue. The queue asks canRun() and, when true, calls execute(). The
 * checks have several names among the tasks; each defaults to the next, so a task overrides
 * whichever names it uses: isEligible, canExecute or shouldShow for whether its popup applies,
 * and canRun, isEnabled or prepare for whether the queue may show it now (by default the same).
 */
interface QueuedTask {
    fun isEligible(): Boolean = canExecute()

    fun canExecute(): Boolean = shouldShow()

    fun shouldShow(): Boolean = false

    fun canRun(): Boolean = isEnabled()

    fun isEnabled(): Boolean = prepare()

    fun prepare(): Boolean = isEligible()

    fun execute()
}
