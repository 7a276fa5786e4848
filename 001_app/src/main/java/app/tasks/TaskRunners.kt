package app.tasks

import app.taskqueue.TaskQueue

/** The editor's task runners: [worker] takes background tasks such as granting a bonus item (AvatarTask). */
class TaskRunners {
    val worker: TaskQueue = TaskQueue()

    companion object {
        /** One set per process, reached through EditorViewHolder.taskRunners. */
        @JvmStatic
        val instance: TaskRunners by lazy { TaskRunners() }
    }
}
