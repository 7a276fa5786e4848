package task.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskInfoItemBinding

/** The holder of a task row of the task list: the row's binding. */
class BaseItemAdapter(val binding: TaskInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
