package shared.modules.main.task

/**
 * Tracks one task-center task while its page is shown; the page's pause (TaskPauseObserver) pauses
 * the tracker's controller.
 */
class TaskTracker {
    val controller = Controller()

    /** The tracker's run state. */
    class Controller {
        var paused = false
            private set

        fun pause() {
            paused = true
        }
    }

    companion object {
        @JvmStatic
        fun controllerOf(tracker: TaskTracker): Controller = tracker.controller
    }
}
