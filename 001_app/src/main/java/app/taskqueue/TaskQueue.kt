package app.taskqueue

import app.core.ExecutorHub

/** A worker queue (TaskRunners.worker): posted tasks run one after another on the app's serial thread. */
class TaskQueue {
    fun post(task: Runnable) = ExecutorHub.postSerial(task)
}
