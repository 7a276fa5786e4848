package task.ui

import app.tasks.TaskItem

class TaskUIItem(val taskUIState: TaskItemState, val taskItem: TaskItem) {
    override fun toString() =
        "TaskUIItem(taskUIState=${taskUIState}, taskItem=${taskItem})"

    /**
     * Items compare equal only if both the state and the task match; hashCode uses the same two
     * fields, so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskUIItem) return false

        val taskUIItem = other
        return this.taskUIState == taskUIItem.taskUIState && this.taskItem == taskUIItem.taskItem
    }

    override fun hashCode(): Int {
        val result = taskUIState.hashCode()
        return 31 * result + taskItem.hashCode()
    }
}
