package mobi.elmerio.selvolix.sticker.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import zalbetec.DiyStickerRepository
import editor.CallbackTask
import app.privario.EditorViewHolder
import app.avatar.assets.UiDelegateHolder as MainTabController
import loader.TaskRunner
import select.LiveDataCallback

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
