package stickerload

import app.sticker.ShareViewModel
import app.sticker.ui.StickerPageController

/** Told on the main thread when a sticker's animation download ends: the card then shows it. */
class StickerDownloadCallback(private val controller: StickerPageController) {
    fun onDownloaded(success: Boolean) {
        (controller.binding as ShareViewModel).isDownloading.setValue(false)
        if (success) {
            controller.loadPreviewImage()
        }
    }
}
