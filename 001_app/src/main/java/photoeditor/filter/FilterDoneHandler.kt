/*
 * Handles the filter screen's done action through its view model, with the branch chosen by kind.
 * Kind 0 only compares the applied filter with the chosen one. Any other kind publishes the chosen
 * filter a single time and queues a named task through IssueBridge.
 */
package photoeditor.filter

import app.sticker.ui.StickerPageController
import app.issue.IssueBridge
import app.experiments.ExperimentToggleTask

/** The filter screen's view model (AddFilterActivity's), which the controller was built for. */
private val StickerPageController.stickerViewModel
    get() = (owner as mobi.elmerio.selvolix.photoeditor.addfilter.AddFilterActivity).viewModel.value

internal class FilterDoneHandler(
    private val owner: StickerPageController,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                owner.stickerViewModel.checkFilterChanged()
            }
            else -> {
                val viewModel = owner.stickerViewModel
                // When nothing is selected, filterDone stays false, so a later call can still go
                // through.
                val pair = viewModel.selectedFilter.value ?: return
                // Repeated calls stop here, so filterSelectedEvent is posted at most once per view
                // model.
                if (viewModel.filterDone) {
                    return
                }
                viewModel.filterDone = true
                viewModel.filterSelectedEvent.postValue(pair)
                val taskName =
                    if (!viewModel.challengeMode) {
                        "photo_editpage_filter_done"
                    } else {
                        "challenge_editpage_filter_done"
                    }
                IssueBridge.runOrQueue { ExperimentToggleTask(taskName, 4)() }
            }
        }
    }
}
