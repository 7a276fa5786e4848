/*
 * Click action for a guidance step on the sticker page, matching the two taps in GuidePageView.
 * Mode 0 only advances. Any other mode first opens the step's page for steps 0 to 3. Below step 4
 * both modes then call setupGuidanceStep(step + 1); at step 4 they finish the guide through the
 * owning GuidanceFragment.
 */
package app.ui.actions

import app.mainpage.GuidanceFragment
import app.sticker.ui.StickerPageController

class GuideStepAction(private val step: Int, private val owner: StickerPageController, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (step < 4) {
                    owner.setupGuidanceStep(step + 1)
                } else {
                    (owner.owner as GuidanceFragment).finishGuide()
                }
            }
            else -> {
                when (step) {
                    0 -> (owner.owner as GuidanceFragment).openAvatarGuide()
                    1 -> (owner.owner as GuidanceFragment).openProfileGuide()
                    2 -> (owner.owner as GuidanceFragment).openDiscoverGuide()
                    3 -> (owner.owner as GuidanceFragment).openStickerGuide()
                }
                if (step < 4) {
                    owner.setupGuidanceStep(step + 1)
                } else {
                    (owner.owner as GuidanceFragment).finishGuide()
                }
            }
        }
    }
}
