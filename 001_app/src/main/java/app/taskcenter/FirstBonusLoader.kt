/*
 * Works like the random clothes preview, except that the suit comes from config ids under
 * TaskCenter/FirstBonus, picked by the selected avatar's gender. The result is published only if
 * alertVisible stays true through loading.
 */
package app.taskcenter

import app.avatar4.AvatarAssetLoader
import app.avatar4.Event
import app.avatar.render.AvatarUtils
import app.config.ConfigLoader
import app.privario.EditorViewHolder
import app.tasks.TaskItem

internal class FirstBonusLoader(
    private val viewModel: TaskCenterViewModel,
    private val taskInfo: TaskItem
) {

    suspend fun load() {
        viewModel.alertVisible.value = true

        val avatarInfo = EditorViewHolder.getInstance().getSelectedAvatarInfo()
        // Every config entry becomes a string id. The Boy array is used when isBoy is true, and
        // the Girl array otherwise.
        val ids = if (avatarInfo.isBoy) {
            ConfigLoader.config.getMap("TaskCenter").getMap("FirstBonus").getArray("Boy").map { it.toString() }
        } else {
            ConfigLoader.config.getMap("TaskCenter").getMap("FirstBonus").getArray("Girl").map { it.toString() }
        }

        // A null result leaves both pendingCallback and the icon path null, and this is still
        // published below.
        val clothesResult = AvatarAssetLoader.loadSuit(ids)
        val clothesUnitData = clothesResult?.first

        val path = clothesUnitData?.let {
            AvatarAssetLoader.resolveFilePath(AvatarUtils.getWhiteEdgeUrl(it))
        }

        // If the flag was cleared during loading, the view model keeps its earlier sticker fields
        // and no claim request is posted.
        if (viewModel.alertVisible.value == true) {
            viewModel.apply {
                stickerItem = null
                pendingCallback = clothesResult
                stickerId = path
                claimRequests.value = Event(taskInfo)
                viewModel.alertVisible.value = false
            }
        }
    }
}
