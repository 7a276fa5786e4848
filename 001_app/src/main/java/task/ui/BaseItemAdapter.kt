package task.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StretchTextBinding4

/** The holder of a task row of the task list: the row's binding. */
class BaseItemAdapter(val binding: StretchTextBinding4) : RecyclerView.ViewHolder(binding.root)
