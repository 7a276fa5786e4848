package loader

/** Runs a task off the caller's thread (the home screen's loader for page data). */
interface TaskRunner {
    fun execute(task: Runnable)
}
