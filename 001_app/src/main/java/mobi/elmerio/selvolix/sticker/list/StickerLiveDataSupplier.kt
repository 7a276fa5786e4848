package mobi.elmerio.selvolix.sticker.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import zalbetec.DiyStickerRepository
import editor.CallbackTask
import app.privario.EditorViewHolder
import app.avatar.assets.UiDelegateHolder as MainTabController
import lazy.AbstractLoader as TaskRunner
import select.LiveDataCallback

// The holder's sticker list loader (photoSourceTip) runs the sticker task on the background
// executor; the task itself loads through the editor's sticker loader.
private fun TaskRunner.execute(task: Runnable) = app.avatar.render.EventBus.execute(task)

/**
 * mode 0 supplies DIY sticker entries mapped from the repository; any other mode supplies LiveData
 * filled asynchronously by a task.
 */
class StickerLiveDataSupplier(private val viewModel:StickerListViewModel, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> DiyStickerRepository.allStickers.map(StickerListMapper.diyListMapper)
        else -> MutableLiveData<Any>().also {
            // The editor root must be the main tab controller, or this cast throws.
            val mainTabActivity = EditorViewHolder.getInstance().root as MainTabController
            (mainTabActivity.photoSourceTip as TaskRunner).execute(CallbackTask(LiveDataCallback(3, it), 0))
        }
    }
}
