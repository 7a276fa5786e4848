/*
 * Shows the task center's tasks as RecyclerView rows. submitList replaces the rows,
 * onCreateViewHolder inflates each row with data binding, and onBindViewHolder sets the state
 * views, progress and texts. Progress is read from saved preferences keyed by the task's key, and
 * the claim and go views call back into the view model. Only UpdateCoinTask rows get progress,
 * texts and click handlers; other tasks get only the state-driven visibility.
 */
package app.photo.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import app.coin.task.UpdateCoinTask
import app.databinding.DownloadStatusBinding
import app.prefs.PreferenceUtils
import app.taskcenter.TaskCenterViewModel
import app.ui.util.setThrottledClickListener
import task.ui.ClothesEvent
import task.ui.TaskItemState

class TaskListAdapter(val viewModel: TaskCenterViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ClothesEvent>()

    /** Replaces the rows with the task list the view model built and redraws them. */
    fun submitList(list: Any?) {
        items.clear()
        (list as? List<*>)?.filterIsInstance<ClothesEvent>()?.let { items.addAll(it) }
        // The whole list refreshes at once, so every visible row binds again.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only builds BindingViewHolder.
        val myVholder = holder as BindingViewHolder
        val model = items[position]
        myVholder.binding.run {

        // COMPLETE, CLAIM and GO each show one of the three views, and any other state hides all
        // three.
        statusIcon.visibility =
            if (model.state == TaskItemState.COMPLETE) View.VISIBLE else View.GONE
        speedText.visibility = if (model.state == TaskItemState.CLAIM) View.VISIBLE else View.GONE
        etaText.visibility = if (model.state == TaskItemState.GO) View.VISIBLE else View.GONE
        val task = model.item

        if(task is UpdateCoinTask) {
            // first = current progress (capped), second = target
            val pair = if (task.taskStepMap.isEmpty()) {
                val progress = PreferenceUtils.getInt(0, "CoinTask", task.taskKey + "RepeatCount")
                // With no steps, progress is the repeat count capped at repeatLimit, so a count of
                // 7 with a limit of 5 shows 5 of 5.
                Pair(if (progress > task.repeatLimit) task.repeatLimit else progress, task.repeatLimit)
            } else {
                val stepIndex =
                    PreferenceUtils.getInt(0, "CoinTask", task.taskKey + "Step")
                // The saved step index picks the step target from the map's keys in iteration
                // order. For example, keys 3 and 10 with step 1 give a target of 10, and a count
                // of 4 shows 4 of 10.
                val stepProgress = task.taskStepMap.keys.toList()[stepIndex]
                val progress = PreferenceUtils.getInt(0, "CoinTask", task.taskKey + "RepeatCount")
                Pair(
                    if (stepProgress > progress) progress else stepProgress,
                    stepProgress
                )

            }
            // Setting max before progress keeps the new progress from being clamped against the
            // old max.
            progressBar.max = pair.second
            progressBar.progress = pair.first

            percentText.text =
                root.resources.getString(R.string.common_percent_show, pair.first, pair.second)
        }

            when (task) {
                is UpdateCoinTask -> {
                    actionText.text = task.title
                    titleText.text = task.reward.toString()
                    sizeText.text = task.content

                    // The claim and go views both hand the row's task to the view model.
                    speedText.setThrottledClickListener {
                        viewModel.claimTask(model.item)
                    }

                    etaText.setThrottledClickListener {
                        viewModel.goToTask(model.item)

                    }
                }

            }


        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutId = R.layout.adapter_new_task_item

        // The row is not attached to the parent here, because RecyclerView attaches rows itself.
        val binding = DataBindingUtil.inflate<DownloadStatusBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BindingViewHolder(binding)
    }


}
