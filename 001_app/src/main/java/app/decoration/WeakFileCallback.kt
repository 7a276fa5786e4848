/*
 * Hands a sticker's file to the list view model once it is ready, holding the model only weakly so
 * a pending callback does not keep it alive.
 */
package app.decoration

import app.cache.FileCallback
import app.zalbetec.items.StickerEntry
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel
import java.lang.ref.WeakReference

class WeakFileCallback(viewModel: StickerListViewModel, val item: StickerEntry) :
    FileCallback {

    val viewModel = WeakReference(viewModel)

    override fun onFile() {
        viewModel.get()?.run {
            stickerFile.value = item.stickerItemInfo.file
        }
    }

    override fun onFailed() {
    }
}
