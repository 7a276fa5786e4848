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
    /** The ready-made sticker rows (titles and stickers by tag) that the page's main list shows. */
    val avatars: LiveData<List<Any>> get() = stickerItemsLazy.value
    val buyPromptSource = MutableLiveData<Any?>()
    val buyPrompt = MutableLiveData<Any?>()
    val lockedSource = MutableLiveData<Any?>()
    val locked = MutableLiveData<Any?>()
    /** A DIY sticker's menu was asked for (the page shows its delete menu). */
    val unlockSource: LiveData<ZalbeTecEntry> get() = diyItemMoreClick

    val enterFrom = MutableLiveData<String>()
    val imageLoaded = MutableLiveData<Unit>()
    val stickerFile = MutableLiveData<String?>()
    val selected = MutableLiveData<StickerEntry>()
    val diyItemClick = MutableLiveData<ZalbeTecEntry>()
    val diyItemMoreClick = MutableLiveData<ZalbeTecEntry>()

    /** A sticker or DIY sticker was tapped: the page opens its share sheet (locked, StickerListObserver kind 2). */
    fun select(entry: StickerEntry) {
        selected.value = entry
        locked.value = entry
    }

    fun onDiyItemClick(item: ZalbeTecEntry) {
        diyItemClick.value = item
        locked.value = item
    }
}
