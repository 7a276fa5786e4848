/*
 * Binds task rows for the task list. Each item must be a ClothesEvent, and the task it wraps
 * supplies the title, the reward count and the lock state. Reached tasks show a claim button that
 * calls viewModel.claimTask, and unreached tasks show a lock image instead.
 */
package app.ads3

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import mobi.elmerio.selvolix.R
import app.ads.AdManager
import app.coin.task.UpdateCoinTask
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.task.coin.CoinTask
import app.tasks.TaskCenterManager
import app.taskcenter.TaskCenterViewModel
import app.ui.util.setThrottledClickListener
import task.ui.ClothesEvent

class TaskListAdapter(private val viewModel: TaskCenterViewModel) : GiftListAdapter(R.layout.task_item) {

    override fun onBindItem(holder: ItemViewHolder, position: Int) {
        // A non-ClothesEvent item throws here. TaskItemMapper.CLAIM_MAPPER produces items in this
        // shape.
        val item = items[position] as ClothesEvent
        val origin = item.item

        // The title comes from UpdateCoinTask content first, then the CoinTask key, and otherwise
        // from the string resource TaskCenterManager picks for the task.
        if (origin is UpdateCoinTask) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.text).text = origin.content
        } else if (origin is CoinTask) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.text).text = origin.taskKey
        } else
            holder.itemView.findViewById<AppCompatTextView>(R.id.text).text =
                holder.view.context.resources.getText(TaskCenterManager.getTitleRes(origin))

        holder.itemView.findViewById<AppCompatTextView>(R.id.coinNum).text = origin.reward.toString()

        // Both views are set in each branch because recycled holders keep the visibility from
        // their last bind.
        if (!origin.isReached) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.claim).visibility = GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.lockImage).visibility = VISIBLE

        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.claim).visibility = VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.lockImage).visibility = GONE
            val claimView = holder.itemView.findViewById<View>(R.id.claim)
            // The click passes the task that the ClothesEvent wraps.
            claimView.setThrottledClickListener {
                viewModel.claimTask(origin)
            }
        }

        // Only the top row hides its divider, and every other row shows it again after recycling.
        if (position == 0) {
            holder.itemView.findViewById<View>(R.id.divider).visibility = GONE
        } else {
            holder.itemView.findViewById<View>(R.id.divider).visibility = VISIBLE
        }
    }
}
