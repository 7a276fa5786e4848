package app.core.base.feature.task.presenter

import app.tasks.TaskItem

/**
 * Receives a task row's go and claim clicks (TaskItemView.goTask / claimReward,
 * TaskMissionsView.onTaskClick): the row's task is passed on unchanged.
 */
fun interface TaskPresenter {
    fun onTaskAction(task: TaskItem)
}
