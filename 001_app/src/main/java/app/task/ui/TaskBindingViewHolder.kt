/*
 * Holds an item binding plus the TaskCenterViewModel that TaskAdapter's claim, go and skip
 * handlers call.
 */
package app.task.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterRewardedTaskItemInDialogStyle2Binding
import app.taskcenter.TaskCenterViewModel

class TaskBindingViewHolder(
    val binding: AdapterRewardedTaskItemInDialogStyle2Binding,
    val viewModel: TaskCenterViewModel
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
