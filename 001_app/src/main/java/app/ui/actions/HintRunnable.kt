/*
 * Sets up guidance step 0 on the sticker page controller; both step branches do the same.
 */
package app.ui.actions

import app.sticker.ui.StickerPageController

class HintRunnable(
    private val owner: StickerPageController,
    private val step: Int,
) : Runnable {
    override fun run() {
        when (step) {
            0 -> owner.setupGuidanceStepLarge(0)
            else -> owner.setupGuidanceStepLarge(0)
        }
    }
}
