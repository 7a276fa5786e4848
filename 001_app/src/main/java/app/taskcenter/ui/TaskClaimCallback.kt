package app.taskcenter.ui

/** Told when a task of the task center is completed, by its task key. */
interface TaskClaimCallback {
    fun onTaskComplete(taskItem: String)
}
