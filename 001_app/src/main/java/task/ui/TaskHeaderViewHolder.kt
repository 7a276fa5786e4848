/*
 * Binds a task center header row: while the task is in AD_LOADING it shows a loading panel with a
 * spinning progress view, and otherwise it shows the content. Full binds also wire the container
 * and action button clicks to the view model.
 */
package task.ui

import mobi.elmerio.selvolix.R

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.RotationAnimation
import app.dispatch.ActionLambda
import app.photo.holder.TaskActionListener
import app.taskcenter.TaskCenterViewModel
import app.ui.util.setClickListener

class TaskHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val loadingView = itemView.findViewById<View>(R.id.loadingView)
    val progressView = itemView.findViewById<View>(R.id.loadingProgressBar)
    val itemContainer = itemView.findViewById<View>(R.id.itemContainer)
    val actionView = itemView.findViewById<View>(R.id.go_button)

    fun bind(viewModel: TaskCenterViewModel, taskUIItem: TaskUIItem, payloads: MutableList<Any>) {
        val loading = taskUIItem.taskUIState == TaskItemState.AD_LOADING

        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        itemContainer.visibility = if (loading) View.GONE else View.VISIBLE
        // The rotation is attached only once, so rebinding does not replace a running animation.
        if (progressView.getAnimation() == null) {
            progressView.animation = RotationAnimation.createRotateAnimation()
        }

        // Payload binds stop here, after visibility is updated, so the click listeners are not
        // recreated.
        if (payloads.isNotEmpty()) {
            return
        }

        itemContainer.setClickListener(TaskActionListener(viewModel, taskUIItem.taskItem,
            5))
        // The container uses TaskActionListener code 5, and the action button runs ActionLambda
        // with code 15.
        actionView.setClickListener { ActionLambda(viewModel, 15).invoke() }
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
