package mobi.elmerio.selvolix.sticker.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.zalbetec.items.StickerEntry
import app.zalbetec.items.ZalbeTecEntry

/**
 * State of the sticker tab's list: the avatar rows, the DIY and ready-made sticker items, the
 * lock and buy prompts, and the item clicks the fragment reacts to.
 */
class StickerListViewModel : ViewModel() {
    /** Ready-made stickers, filled by a background task when first read. */
    @Suppress("UNCHECKED_CAST")
    val stickerItemsLazy: Lazy<LiveData<List<Any>>> = lazy { StickerLiveDataSupplier(this, 1).invoke() as LiveData<List<Any>> }

    /** DIY stickers mapped from the repository. */
    @Suppress("UNCHECKED_CAST")
    val diyItemsLazy: Lazy<LiveData<List<Any>>> = lazy { StickerLiveDataSupplier(this, 0).invoke() as LiveData<List<Any>> }

    val avatarsSource = MutableLiveData<Triple<List<*>, List<*>, List<*>>>()
    val avatars = MutableLiveData<Triple<List<*>, List<*>, List<*>>>()
    val buyPromptSource = MutableLiveData<Any?>()
    val buyPrompt = MutableLiveData<Any?>()
    val lockedSource = MutableLiveData<Any?>()
    val locked = MutableLiveData<Any?>()
    val unlockSource = MutableLiveData<Any?>()

    val enterFrom = MutableLiveData<String>()
    val imageLoaded = MutableLiveData<Unit>()
    val stickerFile = MutableLiveData<String?>()
    val selected = MutableLiveData<StickerEntry>()
    val diyItemClick = MutableLiveData<ZalbeTecEntry>()
    val diyItemMoreClick = MutableLiveData<ZalbeTecEntry>()

    fun select(entry: StickerEntry) {
        selected.value = entry
    }

    fun onDiyItemClick(item: ZalbeTecEntry) {
        diyItemClick.value = item
    }
}
