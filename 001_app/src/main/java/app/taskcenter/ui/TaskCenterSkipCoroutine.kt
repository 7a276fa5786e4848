package app.taskcenter.ui

import app.ads.AdManager
import app.ads4.AdConfigProvider
import app.avatar4.Event
import app.taskcenter.TaskCenterViewModel
import task.ui.ClothesEvent
import task.ui.TaskItemState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class TaskCenterSkipCoroutine(
    private val taskViewModel: TaskCenterViewModel
) {
    // Checks once per second, up to ten times, whether the rewarded ad is ready.
    suspend operator fun CoroutineScope.invoke() {
        repeat(10) { tick ->
            if (AdManager.isAdReady(AdConfigProvider.rewardAdPlacement.placement)) {
                val dismissEvents = taskViewModel.dismissEvents
                dismissEvents.setValue(Event(Unit))
                // cancel() marks the coroutine, and the return ends the loop.
                cancel()
                return
            }
            // On the last try, about nine seconds in, the result event fires and any current item
            // is switched to AD_SKIP.
            if (tick == 9) {
                val resultEvents = taskViewModel.resultEvents
                resultEvents.setValue(Event(Unit))
                val state = taskViewModel.taskState.getValue() as ClothesEvent?
                val item = state?.item
                // The state is replaced only when it already holds an item.
                if (item != null) {
                    taskViewModel.taskState.setValue(
                        ClothesEvent(TaskItemState.AD_SKIP, item)
                    )
                }
                cancel()
            }
            delay(1_000L)
        }
    }
}
