/*
 * Looks up every view of a task row once, when the holder is created, so TaskAdapter can set
 * visibility, text, images and clicks without repeated lookups. Each lookup expects both item_task
 * and item_task_new to contain all these ids, because a missing id would put null into a non-null
 * field and fail at construction.
 */
package app.task.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val defaultType = 0
    }

    val iconView: ImageView = view.findViewById(R.id.icon_view)
    val badgeView: ImageView = view.findViewById(R.id.badge_view)
    val checkView: ImageView = view.findViewById(R.id.check_view)
    val titleText: TextView = view.findViewById(R.id.title_text)
    val descriptionText: TextView = view.findViewById(R.id.description_text)
    val rewardText: TextView = view.findViewById(R.id.reward_text)
    val completedOverlay: View = view.findViewById(R.id.completed_overlay)
    val statusText: TextView = view.findViewById(R.id.status_text)
    val progressText: TextView = view.findViewById(R.id.progress_text)
    val countText: TextView = view.findViewById(R.id.count_text)
    val rootActionView: View = view.findViewById(R.id.root_view)
}
