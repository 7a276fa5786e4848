/*
 * Pairs a task with the display state of its row. Equality and hashing cover both fields, so the
 * same task in a different state counts as a different item.
 */
package task.ui

import app.tasks.TaskItem

/** A task with the state of its row; the callers also name it ClothesEvent. */
typealias ClothesEvent = TaskUIItem

class TaskUIItem(val taskUIState: TaskItemState, val taskItem: TaskItem) {
    /**
     * These three properties are aliases that return the same two fields.
     */
    val state: TaskItemState get() = taskUIState
    val item: TaskItem get() = taskItem
    val task: TaskItem get() = taskItem

    override fun toString() =
        "TaskUIItem(taskUIState=${taskUIState}, taskItem=${taskItem})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskUIItem) return false

        val taskUIItem = other
        return this.taskUIState == taskUIItem.taskUIState && this.taskItem == taskUIItem.taskItem
    }

    override fun hashCode(): Int {
        val result = taskUIState.hashCode()
        // Combines both hashes with a multiplier of 31, which keeps hashCode consistent with
        // equals.
        return 31 * result + taskItem.hashCode()
    }
}
