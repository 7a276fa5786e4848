/*
 * Shows task center rows in a RecyclerView, using one of two row kinds chosen from each item's
 * state. Rows whose state ordinal is 4 or 5 become headers built by TaskHeaderViewHolderFactory,
 * and all other rows inflate task_info_item through data binding. All binding happens in the
 * payload overload. Visibility is refreshed on every bind, while text and click listeners are set
 * only on a full bind (empty payloads). Taps go to TaskActionListener objects, which carry the
 * shared viewModel, the task and a numeric code.
 */
package task.ui

import mobi.elmerio.selvolix.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.TaskCenterManager
import app.databinding.TaskInfoItemBinding
import app.photo.holder.TaskActionListener
import app.taskcenter.TaskCenterViewModel
import app.ui.util.setClickListener
import app.ui.util.setThrottledClickListener

class TaskAdapter(val viewModel: TaskCenterViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and change this list directly, so each change has to be followed by a notify
     * call before RecyclerView redraws.
     */
    val items = ArrayList<TaskUIItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // This depends on the declaration order of TaskItemState, so reordering the enum changes
        // which states get the header layout.
        val ordinal = items[position].taskUIState.ordinal

        // States with ordinal 4 and 5 use the header layout (type 2).
        return if (ordinal != 4 && ordinal != 5) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 ->
                TaskHeaderViewHolderFactory.createViewHolder(parent, false)
            else -> {
                // Any type other than 2 uses the regular row. The `!!` asserts that data binding
                // returned a binding for task_info_item.
                BaseItemAdapter(DataBindingUtil.inflate<TaskInfoItemBinding>(LayoutInflater.from(parent.context),
                    R.layout.task_info_item, parent, false, null)!!)
            }
        }
    }

    /**
     * RecyclerView calls the payload overload below, which is overridden here, so this method is
     * left with nothing to do.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // no-op;
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when (holder) {
            is TaskHeaderViewHolder -> {
                val taskUIItem = items[position]
                val viewModel = viewModel
                holder.bind(viewModel, taskUIItem, payloads)
            }
            is BaseItemAdapter -> {
                val taskUIItem = items[position]

                val binding = holder.binding

                // The row state controls visibility. COMPLETE shows the icon, CLAIM shows the
                // value text, GO or GO_SKIP shows the subtitle, and only GO_SKIP shows the minus
                // text and divider. For example, GO_SKIP shows the subtitle, minus text and
                // divider, and hides the icon and value text.
                val isComplete = taskUIItem.taskUIState == TaskItemState.COMPLETE
                binding.iconImage.visibility = if (isComplete) View.VISIBLE else View.GONE

                val isCollectable = taskUIItem.taskUIState == TaskItemState.CLAIM
                binding.valueText.visibility = if (isCollectable) View.VISIBLE else View.GONE

                val tasksPerforming = taskUIItem.taskUIState == TaskItemState.GO || taskUIItem.taskUIState == TaskItemState.GO_SKIP
                val tasksSkipping = taskUIItem.taskUIState == TaskItemState.GO_SKIP
                binding.subtitleText.visibility = if (tasksPerforming) View.VISIBLE else View.GONE
                binding.minusText.visibility = if (tasksSkipping) View.VISIBLE else View.GONE
                binding.dividerView.visibility = if (tasksSkipping) View.VISIBLE else View.GONE

                // A partial rebind changes only the visibility set above and keeps the text and
                // listeners from the last full bind.
                if (payloads.isNotEmpty()) {
                    // no-op;
                } else {
                    val resources = holder.itemView.resources
                    val taskItem = taskUIItem.taskItem
                    binding.titleText.text = resources.getText(TaskCenterManager.getRewardResFromTask(taskItem))
                    binding.plusText.setText(taskItem.reward.toString())
                    // The value text gets a throttled listener with code 6; the subtitle (code 7)
                    // and divider (code 8) get plain listeners.
                    binding.valueText.setThrottledClickListener(
                        TaskActionListener(
                            viewModel,
                            taskItem,
                            6,
                        ),
                    )
                    binding.subtitleText.setClickListener(
                        TaskActionListener(
                            viewModel,
                            taskItem,
                            7,
                        ),
                    )
                    binding.dividerView.setClickListener(
                        TaskActionListener(
                            viewModel,
                            taskItem,
                            8,
                        ),
                    )
                }
            }
        }
    }
}
