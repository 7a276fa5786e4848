/*
 * Runnable that, for any mode, starts the sticker page's guidance at step 0.
 */
package app.ui.actions

import app.sticker.ui.StickerPageController

class GuideRunnable(private val owner: StickerPageController, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> owner.setupGuidanceStep(0)
            else -> owner.setupGuidanceStep(0)
        }
    }
}
