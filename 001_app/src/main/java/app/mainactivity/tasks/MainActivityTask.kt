/*
 * A Runnable posted on the main activity's handler, with kind picking the step: kind 0 runs one
 * pass over the shared TaskQueue, kind 1 clears the back-press time, kind 2 hides the challenge
 * tip, kind 3 shows guidance, and any other kind marks the recommendation as requested and shows
 * the overlay. A pass runs at most one task and clears isPopupScheduled afterwards, whatever the
 * outcome.
 */
package app.mainactivity.tasks

import app.recommend.RecommendManager
import app.utils.QueuedTask
import app.utils.TaskQueue
import mobi.elmerio.selvolix.activity.MainActivity

class MainActivityTask(
    val activity: MainActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                // The queue moves only while the activity is active and not paused and the merged
                // state is true.
                if (activity.isActive() && !activity.isPaused && activity.mainActivityViewModel.mergedState.value == true) {
                    // A pending update resets the queue in place of running a task on this pass.
                    if (activity.needsUpdate) {
                        TaskQueue.reset()
                        activity.needsUpdate = false
                    } else if (!activity.mainActivityViewModel.isLoading && !TaskQueue.isRunning) {
                        // Past the last task, the index wraps back to 0 and the pass ends without
                        // running anything.
                        if (TaskQueue.index >= TaskQueue.tasks.size()) {
                            TaskQueue.index = 0
                            TaskQueue.isRunning = false
                        } else {
                            // Run the current task if it can run, otherwise move on to the next one
                            TaskQueue.isRunning = true
                            // keyAt turns the index into a position in key order, so tasks are
                            // tried in ascending key order.
                            val queuedTask = TaskQueue.tasks.get(TaskQueue.tasks.keyAt(TaskQueue.index)) as QueuedTask?
                            if (queuedTask != null && queuedTask.canRun()) {
                                queuedTask.execute()
                                // Going back to index 0 lets the earliest task in key order take
                                // precedence on the next pass.
                                TaskQueue.index = 0
                                TaskQueue.isRunning = false
                            } else {
                                TaskQueue.index++
                                TaskQueue.scheduleNext()
                            }
                        }
                    }
                }
                activity.isPopupScheduled = false
            }
            1 -> {
                activity.lastBackPressTime = 0L
            }
            2 -> {
                activity.uiDelegate.hideChallengeTip()
            }
            3 -> {
                activity.uiDelegate.showGuidance()
            }
            else -> {
                // The flag is set before the overlay is shown, so the recommendation already
                // counts as requested when the overlay appears.
                RecommendManager.itemsState.updated = true
                activity.uiDelegate.showRecommend()
            }
        }
    }
}

// Kind 4 is the photo recommendation: like the clothes and gallery ones (HomeEventTask 3 and 4) it
// marks the recommendation as requested, then the tab host shows its overlay on the photo tab.
private val RecommendManager.Companion.itemsState get() = app.recommend.AvatarStateHolder.state
private var RecommendManager.updated: Boolean
    get() = requested
    set(value) { requested = value }
private fun app.home.nav.UiDelegate.showRecommend() = showOverlay()
