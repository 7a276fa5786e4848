/*
 * Advances the sticker page guidance by one step: an index below 4 sets up step index + 1, and an
 * index of 4 or above finishes the guidance. Any step other than 0 first logs a click for indexes
 * 0 to 3, while step 0 logs nothing; for example, index 2 with step 1 logs logStepClick and then
 * sets up step 3.
 */
package app.ui.actions

import app.mainpage.GuidanceFragment
import app.sticker.ui.StickerPageController

class HintAdvanceAction(
    private val index: Int,
    private val owner: StickerPageController,
    private val step: Int,
) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                if (index < 4) {
                    owner.setupGuidanceStepLarge(index + 1)
                } else {
                    (owner.owner as GuidanceFragment).finishGuidance()
                }
            }
            else -> {
                when (index) {
                    0 -> GuidanceFragment.logFeatureStepClick()
                    1 -> GuidanceFragment.logIntroStepClick()
                    2 -> GuidanceFragment.logStepClick()
                    3 -> GuidanceFragment.logExtraStepClick()
                }
                if (index < 4) {
                    owner.setupGuidanceStepLarge(index + 1)
                } else {
                    (owner.owner as GuidanceFragment).finishGuidance()
                }
            }
        }
    }
}
