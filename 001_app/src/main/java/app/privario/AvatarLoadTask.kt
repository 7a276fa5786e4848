package app.privario

import app.avatar.render.EventBus
import app.clothes.ui2.MultiCallback
import app.clothes2.ClothesSelectionState
import common.StickerLoadCallback
import lazy.ResultListener
import viewmodel.BackgroundPickerPresenter

/**
 * The goods dialogs' load after the avatar is known (CallbackAdapter.onLoaded). Mode 0 loads the
 * sticker config and hands it to the callback (the custom T-shirt's sticker list, on the main
 * thread); mode 3 gives the photo-frame model the avatar it draws for.
 */
class AvatarLoadTask(private val callback: Any?, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            EditorViewHolder.getInstance().repositories.stickerLoader.load(ResultListener { result ->
                EventBus.post(Runnable { (callback as StickerLoadCallback).onStickersLoaded(result as StickerListResult) })
            })
        } else {
            val multi = callback as MultiCallback
            (multi.target as BackgroundPickerPresenter).stateLiveData.postValue(multi.argument as ClothesSelectionState)
        }
    }
}
