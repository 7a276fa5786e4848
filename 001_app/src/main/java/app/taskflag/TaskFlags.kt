package app.taskflag

/** Set when a saved photo has moved a task-center task on, so the task center refreshes its list. */
object TaskFlags {
    @JvmField
    var hasTaskUpdate = false
}
