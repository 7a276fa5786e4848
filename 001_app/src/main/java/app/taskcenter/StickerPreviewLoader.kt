/*
 * Picks a random sticker for the selected avatar and resolves its path through a remote sticker
 * source. If alertVisible stays true during loading, it stores the sticker and path, clears
 * pendingCallback and posts the task as a claim request.
 */
package app.taskcenter

import app.avatar4.AvatarAssetLoader
import app.avatar4.Event
import app.avatar6.AvatarHelper
import app.privario.EditorViewHolder
import app.sticker.source.StickerSourceFactory
import app.tasks.TaskItem

internal class StickerPreviewLoader(
    private val viewModel: TaskCenterViewModel,
    private val taskInfo: TaskItem
) {

    suspend fun load() {
        viewModel.alertVisible.value = true

        val stickerItem = AvatarHelper.pickRandomStickerItem(EditorViewHolder.getInstance().getSelectedAvatarInfo())

        // When no sticker is picked, the path stays null and nothing is loaded, yet the claim
        // request is still posted.
        val path = stickerItem?.let {
            // The selected avatar info is read again here and used for both the source and the
            // path lookup.
            val info = EditorViewHolder.getInstance().getSelectedAvatarInfo()
            val source = StickerSourceFactory.createRemoteSource(stickerItem, info)
            AvatarAssetLoader.loadStickerPath(source, stickerItem, info) as String?
        }

        if (viewModel.alertVisible.value == true) {
            viewModel.apply {
                this.stickerItem = stickerItem
                pendingCallback = null
                stickerId = path
                claimRequests.value = Event(taskInfo)
                viewModel.alertVisible.value = false
            }
        }
    }
}
