/*
 * Creates a TaskHeaderViewHolder. It picks the header layout according to
 * TaskCenterManager.isNewUIType() and then resizes the inflated view depending on that flag,
 * `forPrize` and a remote config string.
 */
package task.ui

import mobi.elmerio.selvolix.R

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.tasks.TaskCenterManager
import app.avatar4.ScreenUtils
import app.issue.IssueBridge
import com.applovin.impl.S1_2

abstract class TaskHeaderViewHolderFactory {
    companion object {
        fun createViewHolder(parent: ViewGroup, forPrize: Boolean): TaskHeaderViewHolder {
            val newUIType = TaskCenterManager.isNewUIType()

            val view =
                S1_2.c(
                    parent,
                    if (newUIType) R.layout.item_task_header_new else R.layout.item_task_header,
                    parent,
                    false,
                )

            // The new UI outside the prize screen gets a fixed 92dp height, a stroke background
            // and no padding. The casts require RecyclerView.LayoutParams, so the view must be
            // laid out for a RecyclerView parent.
            if (newUIType && !forPrize) {
                view.apply {
                    val layoutParams = layoutParams as RecyclerView.LayoutParams
                    layoutParams.height = ScreenUtils.dpToPx(92)
                    setBackgroundResource(R.drawable.home_top_task_stroke_background)
                    setLayoutParams(layoutParams)
                    setPadding(0, 0, 0, 0)
                }
            } else {
                if (!AdManager.initialized) {
                    TaskCenterManager.isNewUIType()
                }
                // The height is set to 84dp only when the config value equals "blue", `forPrize`
                // is true and the new UI is on. For example, the old UI with any value keeps the
                // layout's own height.
                if ("blue" ==
                    IssueBridge.getStringFromIssue(
                        "issue-84rszz8jx",
                        "task_center_ui_type",
                        "default",
                    ) && forPrize && newUIType
                ) {
                    view.apply {
                        val layoutParams = layoutParams as RecyclerView.LayoutParams
                        layoutParams.height = ScreenUtils.dpToPx(84)
                        setLayoutParams(layoutParams)
                    }
                }
            }

            return TaskHeaderViewHolder(view)
        }
    }
}
