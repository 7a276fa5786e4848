package task

/** A group of tasks of one type, ordered by priority, as the config gives it (ModelCreator kind 15). */
class TaskGroup(
    @JvmField val type: String?,
    @JvmField val priority: Int,
    @JvmField val tasks: List<Task>
)
