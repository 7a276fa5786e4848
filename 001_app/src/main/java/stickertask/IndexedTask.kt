package stickertask

import app.clothes2.ClothesSelectionState
import stickeredit.StickerListPresenter

/**
 * The sticker editor's list step, run on the main thread (ThreadHelper.post): kind 1 hands the
 * loaded list and its avatar to the presenter.
 */
class IndexedTask(private val kind: Int, private val target: Any?, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val presenter = target as StickerListPresenter
                presenter.avatarInfo.value = first as ClothesSelectionState
                presenter.items.value = second as List<*>
            }
        }
    }
}
