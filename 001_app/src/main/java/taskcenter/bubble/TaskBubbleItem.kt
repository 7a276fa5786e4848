/*
 * Builds and refreshes a small badge on the task center entry. It picks one of several bubble
 * layouts, then toggles four child views to show a number badge, a coin, an open-task count or
 * nothing. createView must run first: it inflates the layout, fills the four view fields and wires
 * both the bubble and the close view to the fragment's onEntryClicked. updateBubble then sets all
 * four visibilities from its arguments, and the visibility checks read those back, so they reflect
 * the last update.
 */
package taskcenter.bubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.taskcenter.TaskEntryFragment
import style.BubbleStyleProvider
import app.ui.util.ViewUtils

// variant selects which bubble layout is inflated
internal class TaskBubbleItem(val taskEntryFragment: TaskEntryFragment, val variant: Int) : TaskBubbleItemContract {
    /**
     * Set only in createView; reading this or the three fields below before createView has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var taskBubble: ImageView
    /**
     * Shown only when updateBubble gets a positive bubbleNum, which then becomes its text.
     */
    lateinit var taskBubbleText: TextView
    /**
     * The coin badge, shown when hasCoin is true and no positive bubbleNum is given.
     */
    lateinit var taskBubbleCoin: View
    /**
     * Shows taskNum as text, but only when neither a number bubble nor the coin takes precedence.
     */
    lateinit var taskCount: TextView

    /**
     * With a non-null container, LayoutInflater.inflate(resId, container) attaches the layout to
     * the container and returns the container itself, so the lookups below search the whole
     * container. With a null container, the inflated layout root is returned.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view: View
        when (this.variant) {
            0 -> {
                // Only the values "red" and "free_text" select a fixed layout; any other value,
                // including the fallback passed here, leaves the choice to the bubble style.
                val activeBeamType =
                    IssueBridge.getStringFromIssue("issue-84rszz8jx", "task_center_icon", "default")
                val resId = when {
                    activeBeamType == "red" -> 2131558821
                    activeBeamType == "free_text" -> 2131558823
                    else -> when (BubbleStyleProvider.getStyle().ordinal) {
                        0 -> 2131558820
                        1 -> 2131558827
                        2 -> 2131558824
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                view = inflater.inflate(resId, container)
                this.taskBubble = view.findViewById(R.id.bubble)
                this.taskBubbleText = view.findViewById<TextView>(R.id.bubbleText)
                this.taskBubbleCoin = view.findViewById(R.id.bubbleCoin)
                this.taskCount = view.findViewById(R.id.taskCount)
                // The !! makes a layout without this view fail here with a NullPointerException
                // rather than later at click time.
                val tvClose = view.findViewById<ImageView>(R.id.tvClose)!!
                // The close view and the bubble run the same onEntryClicked call, so a tap on
                // either is handled identically by the fragment.
                ViewUtils.setClickAction(tvClose) { taskEntryFragment.onEntryClicked() }
                ViewUtils.setClickAction(taskBubble) { taskEntryFragment.onEntryClicked() }
            }

            1 -> {
                // Variant 1 always uses one fixed layout, regardless of the remote value and the
                // bubble style.
                view = inflater.inflate(2131558825, container)
                this.taskBubble = view.findViewById(R.id.bubble)
                this.taskBubbleText = view.findViewById<TextView>(R.id.bubbleText)
                this.taskBubbleCoin = view.findViewById(R.id.bubbleCoin)
                this.taskCount = view.findViewById(R.id.taskCount)
                val tvClose: View = view.findViewById(R.id.tvClose)
                ViewUtils.setClickAction(tvClose) { taskEntryFragment.onEntryClicked() }
                ViewUtils.setClickAction(taskBubble) { taskEntryFragment.onEntryClicked() }
            }

            else -> {
                // Any variant other than 0 and 1 lands here, including negative values.
                view = inflater.inflate(2131558826, container)
                this.taskBubble = view.findViewById(R.id.bubble)
                this.taskBubbleText = view.findViewById<TextView>(R.id.bubbleText)
                this.taskBubbleCoin = view.findViewById(R.id.bubbleCoin)
                this.taskCount = view.findViewById(R.id.taskCount)
                val tvClose: View = view.findViewById(R.id.tvClose)
                ViewUtils.setClickAction(tvClose) { taskEntryFragment.onEntryClicked() }
                ViewUtils.setClickAction(taskBubble) { taskEntryFragment.onEntryClicked() }
            }
        }
        return view
    }

    /**
     * The checks are ordered: hidden first, then the number bubble, then the coin, then the task
     * count, so at most one badge is shown. Each branch writes all four visibilities, so nothing
     * from an earlier call stays on screen. Example: update(5, 2, true, false) calls this with
     * taskNum 3 and bubbleNum 0, skips the number and coin branches and shows "3" in taskCount.
     */
    override fun updateBubble(taskNum: Int, bubbleNum: Int, show: Boolean, hasCoin: Boolean) {
        when (this.variant) {
            0 -> {
                // A false show wins over every count, so a positive bubbleNum or a true hasCoin is
                // ignored while hidden.
                if (!show) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                } else if (bubbleNum > 0) {
                    this.taskBubble.visibility = View.VISIBLE
                    this.taskBubbleText.visibility = View.VISIBLE
                    this.taskBubbleText.text = bubbleNum.toString()
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                } else if (hasCoin) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.VISIBLE
                } else if (taskNum > 0) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                    this.taskCount.visibility = View.VISIBLE
                    this.taskCount.text = taskNum.toString()
                } else {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                }
            }

            // Variant 1 and the else branch apply the same order of checks as variant 0.
            1 -> {
                if (!show) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                } else if (bubbleNum > 0) {
                    this.taskBubble.visibility = View.VISIBLE
                    this.taskBubbleText.visibility = View.VISIBLE
                    this.taskBubbleText.text = bubbleNum.toString()
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                } else if (hasCoin) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.VISIBLE
                } else if (taskNum > 0) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                    this.taskCount.visibility = View.VISIBLE
                    this.taskCount.text = taskNum.toString()
                } else {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                }
            }

            else -> {
                if (!show) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                } else if (bubbleNum > 0) {
                    this.taskBubble.visibility = View.VISIBLE
                    this.taskBubbleText.visibility = View.VISIBLE
                    this.taskBubbleText.text = bubbleNum.toString()
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                } else if (hasCoin) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.VISIBLE
                } else if (taskNum > 0) {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                    this.taskCount.visibility = View.VISIBLE
                    this.taskCount.text = taskNum.toString()
                } else {
                    this.taskBubble.visibility = View.GONE
                    this.taskBubbleText.visibility = View.GONE
                    this.taskCount.visibility = View.GONE
                    this.taskBubbleCoin.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads the current visibility, so the answer depends on the last updateBubble call; no call
     * made through update, which always passes bubbleNum 0, makes this text visible.
     */
    override fun isBubbleTextVisible(): Boolean {
        return when (this.variant) {
            0 -> taskBubbleText.visibility == View.VISIBLE
            1 -> taskBubbleText.visibility == View.VISIBLE
            else -> taskBubbleText.visibility == View.VISIBLE
        }
    }

    /**
     * After an update, true only when taskNum was positive and neither a number bubble nor the
     * coin took precedence.
     */
    override fun isTaskCountVisible(): Boolean {
        return when (this.variant) {
            0 -> taskCount.visibility == View.VISIBLE
            1 -> taskCount.visibility == View.VISIBLE
            else -> taskCount.visibility == View.VISIBLE
        }
    }

    /** The entry's update: the open tasks as the count, the coin when a reward waits. */
    fun update(totalCount: Int, completedCount: Int, show: Boolean, hasReward: Boolean) =
        updateBubble(totalCount - completedCount, 0, show, hasReward)

    /**
     * Checks the coin view directly; after updateBubble it is true only when the hasCoin branch
     * was the last one taken.
     */
    fun isCoinBubbleShowing(): Boolean = taskBubbleCoin.visibility == View.VISIBLE

    /**
     * True when either the number text or the task count is visible; since updateBubble shows at
     * most one badge, this and isCoinBubbleShowing are never both true after an update.
     */
    fun isCautionBubbleShowing(): Boolean = isBubbleTextVisible() || isTaskCountVisible()
}
