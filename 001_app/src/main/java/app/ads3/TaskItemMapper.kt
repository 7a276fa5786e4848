/*
 * Holds two shared TaskItem mappers: ID_MAPPER returns isReached and CLAIM_MAPPER wraps the item
 * in a CLAIM ClothesEvent. The declared result is Any, so callers cast.
 */
package app.ads3

import app.tasks.TaskItem
import task.ui.ClothesEvent
import task.ui.TaskItemState

class TaskItemMapper (private val mode : Int) : ((TaskItem) -> Any) {
    override fun invoke(item: TaskItem) : Any{
        when(mode){
            0-> return item.isReached
            else -> return ClothesEvent(TaskItemState.CLAIM, item)
        } }

    companion object {
        val ID_MAPPER : TaskItemMapper = TaskItemMapper(0)
        val CLAIM_MAPPER : TaskItemMapper = TaskItemMapper(1)
    }
}
