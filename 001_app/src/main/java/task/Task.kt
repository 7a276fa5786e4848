package task

/** One task of a task-center group as the config gives it (ModelCreator kind 16). */
class Task(
    @JvmField val id: String?,
    @JvmField val condition: List<*>,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val coins: Int,
    @JvmField val icon: String?,
    @JvmField val background: String?
)
