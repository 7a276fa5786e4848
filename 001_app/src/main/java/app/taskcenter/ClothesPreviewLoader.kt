/*
 * Loads a random clothing suit and its white-edge icon path while alertVisible is true. If the
 * flag is still set afterwards, it stores both in the view model, clears stickerItem and posts the
 * task as a claim request.
 */
package app.taskcenter

import app.avatar4.AvatarAssetLoader
import app.avatar4.Event
import app.avatar.render.AvatarUtils
import app.tasks.TaskItem

internal class ClothesPreviewLoader(
    private val viewModel: TaskCenterViewModel,
    private val taskInfo: TaskItem
) {

    suspend fun load() {
        viewModel.alertVisible.value = true

        val clothesResult = AvatarAssetLoader.loadRandomSuit()
        val clothesUnitData = clothesResult?.first

        val iconUrl = clothesUnitData?.let {
            AvatarAssetLoader.resolveFilePath(AvatarUtils.getWhiteEdgeUrl(it))
        }

        // A false flag here means the alert was cleared while the suspend calls ran, and the
        // loaded result is then dropped.
        if (viewModel.alertVisible.value == true) {
            viewModel.apply {
                stickerItem = null
                pendingCallback = clothesResult
                stickerId = iconUrl
                claimRequests.value = Event(taskInfo)
                viewModel.alertVisible.value = false
            }
        }
    }
}
