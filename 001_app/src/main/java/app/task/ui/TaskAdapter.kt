/*
 * Renders the task center list from ClothesEvent rows. Each row gets either a header holder or a
 * task row, and a task row is either a TaskViewHolder layout or the binding-based
 * TaskBindingViewHolder. submitList replaces the rows, getItemViewType picks 2 for header states
 * and 1 otherwise, onCreateViewHolder builds the matching holder, and the payload overload of
 * onBindViewHolder fills it. Each bind sets state-driven visibility, while text, images and click
 * handlers are set only on a bind without payloads. Clicks go back to the TaskCenterViewModel
 * passed in.
 */
package app.task.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.tasks.TaskCenterManager
import app.avatar.render.AvatarUtils
import app.databinding.AdapterRewardedTaskItemInDialogStyle2Binding
import app.issue.IssueBridge
import app.photo.holder.TaskActionListener
import app.coin.task.UpdateCoinTask
import app.task.coin.CoinTask
import task.ui.ClothesEvent
import task.ui.TaskHeaderViewHolder
import task.ui.TaskHeaderViewHolderFactory
import task.ui.TaskItemState
import app.taskcenter.TaskCenterViewModel
import app.ui.bindClick
import mobi.elmerio.selvolix.R

/**
 * isNewStyle selects the new layouts and, with the "blue" setting, the binding holder; viewModel
 * goes to header holders, click listeners and binding holders.
 */
class TaskAdapter(
    private val isNewStyle: Boolean,
    private val viewModel: TaskCenterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing rows, read by position in getItemViewType and onBindViewHolder and filled by
     * submitList.
     */
    val items = mutableListOf<ClothesEvent>()

    /** The old layout's list, without the new style. */
    constructor(viewModel: TaskCenterViewModel) : this(false, viewModel)

    /** Replaces the rows with the task list the view model built and redraws them. */
    fun submitList(list: Any?) {
        // Input that is null or not a List leaves the list empty, and elements that are not
        // ClothesEvent are dropped; e.g. a list of two events and a String yields two rows.
        items.clear()
        (list as? List<*>)?.filterIsInstance<ClothesEvent>()?.let { items.addAll(it) }
        // The whole list is redrawn, so every row goes through a bind without payloads.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header rows get their holder from the factory, which also receives isNewStyle.
            2 -> TaskHeaderViewHolderFactory.createViewHolder(parent, isNewStyle)
            else -> {
                if (isNewStyle) {
                    // Before AdManager is initialized, TaskCenterManager.isNewUIType() is called;
                    // its result is not used here.
                    if (!AdManager.isInitialized) {
                        TaskCenterManager.isNewUIType()
                    }
                    // A new-style row uses the binding layout only when the string from
                    // IssueBridge for task_center_ui_type equals "blue"; any other value falls
                    // through to item_task_new.
                    if (IssueBridge.getStringFromIssue(
                            "issue-84rszz8jx",
                            "task_center_ui_type",
                            "default"
                        ) == "blue"
                    ) {
                        return TaskBindingViewHolder(
                            AdapterRewardedTaskItemInDialogStyle2Binding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ),
                            viewModel
                        )
                    }
                }

                // Reached for the old style and for new-style rows whose setting is not "blue".
                TaskViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        if (isNewStyle) R.layout.item_task_new else R.layout.item_task,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // view type 2 is served by TaskHeaderViewHolder
        val ordinal = items[position].state.ordinal
        // Example: a state ordinal of 0 returns 1, a task row; ordinals 4 and 5 return 2, a header
        // row. Any value other than 2 makes onCreateViewHolder build a task row.
        return if (ordinal != 4 && ordinal != 5) 1 else 2
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * RecyclerView calls the payload overload below for binding, so this overload is left empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Dispatches on the holder's runtime class; a holder of any other type gets no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is TaskHeaderViewHolder) {
            holder.bind(viewModel, items[position], payloads)
        } else if (holder is TaskViewHolder) {
            val taskEvent = items[position]

            // Each state shows one set of views: COMPLETE the check, CLAIM the title, GO the
            // description, and GO_SKIP the description, reward text and completed overlay. These
            // run on every bind, so a payload-only update changes just which views are visible.
            holder.checkView.visibility =
                if (taskEvent.state == TaskItemState.COMPLETE) View.VISIBLE else View.GONE
            holder.titleText.visibility =
                if (taskEvent.state == TaskItemState.CLAIM) View.VISIBLE else View.GONE
            holder.descriptionText.visibility =
                if (taskEvent.state == TaskItemState.GO || taskEvent.state == TaskItemState.GO_SKIP)
                    View.VISIBLE
                else
                    View.GONE
            holder.rewardText.visibility =
                if (taskEvent.state == TaskItemState.GO_SKIP) View.VISIBLE else View.GONE
            holder.completedOverlay.visibility =
                if (taskEvent.state == TaskItemState.GO_SKIP) View.VISIBLE else View.GONE

            // Content and click handlers are set only when payloads is empty, since a payload bind
            // keeps what the last full bind set.
            if (payloads.isEmpty()) {
                val task = taskEvent.task
                when {
                    task is CoinTask -> {
                        holder.statusText.text = task.taskKey
                        holder.progressText.text = task.target
                        holder.iconView.visibility = View.VISIBLE
                        // Bitmaps come from assets under task_resource named by the task's group
                        // and extra; when a load returns null, the image is cleared.
                        holder.iconView.setImageBitmap(
                            AvatarUtils.loadAssetBitmap("task_resource/${task.group}")
                        )
                        holder.badgeView.setImageBitmap(
                            AvatarUtils.loadAssetBitmap("task_resource/${task.extra}")
                        )
                    }
                    // A listed default task (AutoUpdateTaskDef) shows its own title and text.
                    task is UpdateCoinTask -> {
                        holder.statusText.text = task.title
                        holder.progressText.text = task.content
                        holder.iconView.visibility = View.GONE
                        holder.badgeView.setImageResource(R.drawable.icon_task_mask)
                    }
                    else -> {
                        // Any other task uses its nameID string, and its type picks the text and
                        // icon; e.g. "PantsTask" shows pk_template_recommend with icon_task_pants,
                        // and an unknown type falls back to pk_template_change and icon_task_mask.
                        holder.statusText.text =
                            holder.itemView.resources.getText(task.nameID)
                        holder.progressText.text =
                            holder.itemView.resources.getText(
                                when (task.type) {
                                    "TopsTask", "PantsTask" -> R.string.pk_template_recommend
                                    "FaceTask" -> R.string.pk_face_wear
                                    "ShoesTask" -> R.string.pk_shoes_wear
                                    "ShareStickerTask" -> R.string.pk_share_sticker
                                    "VoteTask" -> R.string.pk_vote
                                    "ShareAvatarTask" -> R.string.pk_share_avatar
                                    "CreateAvatarTask" -> R.string.pk_avatar_create
                                    "ChallengeTask" -> R.string.pk_photo_challenge
                                    "BuyMakeupTask" -> R.string.pk_makeup_buy
                                    "BuyAccessory" -> R.string.pk_accessory_buy
                                    else -> R.string.pk_template_change
                                }
                            )
                        holder.iconView.visibility = View.GONE
                        holder.badgeView.setImageResource(
                            when (task.type) {
                                "TopsTask" -> R.drawable.icon_task_clothes
                                "PantsTask" -> R.drawable.icon_task_pants
                                "FaceTask" -> R.drawable.icon_task_avatar
                                "ShoesTask" -> R.drawable.icon_task_shoes
                                "ShareStickerTask" -> R.drawable.icon_task_sticker_share
                                "VoteTask" -> R.drawable.task_icon_voting
                                "ShareAvatarTask" -> R.drawable.icon_task_avatar_share
                                "CreateAvatarTask" -> R.drawable.icon_task_avatar_create
                                "ChallengeTask" -> R.drawable.icon_task_challenge
                                "BuyMakeupTask" -> R.drawable.task_icon_makeup_buy
                                "BuyAccessory" -> R.drawable.task_icon_accessory_buy
                                else -> R.drawable.icon_task_mask
                            }
                        )
                    }
                }
                // The title, description and overlay each get a TaskActionListener with the same
                // task and a distinct code (2, 3, 4); each of these views is shown only in the
                // states set above.
                holder.countText.text = "${task.points}"
                holder.titleText.bindClick(TaskActionListener(viewModel, task, 2))
                holder.descriptionText.bindClick(TaskActionListener(viewModel, task, 3))
                holder.completedOverlay.bindClick(TaskActionListener(viewModel, task, 4))
            }
        } else if (holder is TaskBindingViewHolder) {
            // The binding holder follows the same state rules with its own views: iconView for
            // COMPLETE, titleText for CLAIM, subtitleText for GO and GO_SKIP, valueText and spacer
            // for GO_SKIP.
            val taskEvent = items[position]
            val binding = holder.binding
            holder.binding.run {
                iconView.visibility =
                    if (taskEvent.state == TaskItemState.COMPLETE) View.VISIBLE else View.GONE
                titleText.visibility =
                    if (taskEvent.state == TaskItemState.CLAIM) View.VISIBLE else View.GONE
                subtitleText.visibility =
                    if (taskEvent.state == TaskItemState.GO || taskEvent.state == TaskItemState.GO_SKIP)
                        View.VISIBLE
                    else
                        View.GONE
                valueText.visibility =
                    if (taskEvent.state == TaskItemState.GO_SKIP) View.VISIBLE else View.GONE
                spacer.visibility =
                    if (taskEvent.state == TaskItemState.GO_SKIP) View.VISIBLE else View.GONE
            }

            if (payloads.isEmpty()) {
                val task = taskEvent.task

                // A CoinTask shows its taskKey; every other task shows its nameID string.
                if (task is CoinTask) {
                    binding.actionText.text = task.taskKey
                } else {
                    binding.actionText.text = holder.itemView.resources.getText(task.nameID)
                }

                binding.captionText.text = "${task.points}"

                binding.divider.run {
                    // Points pick one of three tiers for the divider background and caption color:
                    // up to 50 the first, above 50 up to 100 the second, above 100 the third; e.g.
                    // 75 points uses shape_task_border_bg2.
                    when {
                        task.points <= 50 -> {
                            setBackgroundResource(R.drawable.shape_task_border_bg1)
                            binding.captionText.setTextColor(Color.parseColor("#3564ff"))
                        }
                        task.points <= 100 -> {
                            setBackgroundResource(R.drawable.shape_task_border_bg2)
                            binding.captionText.setTextColor(Color.parseColor("#ee33a4"))
                        }
                        else -> {
                            setBackgroundResource(R.drawable.shape_task_border_bg3)
                            binding.captionText.setTextColor(Color.parseColor("#24c73d"))
                        }
                    }
                }

                // Claim, go and skip each call the holder's view model, the same one passed to the
                // adapter when the holder was created.
                binding.titleText.bindClick {
                    holder.viewModel.claimTask(task)
                }
                binding.subtitleText.bindClick {
                    holder.viewModel.goToTask(task)
                }

                binding.spacer.bindClick {
                    holder.viewModel.skipTask(task)
                }
            }
        }
    }
}
