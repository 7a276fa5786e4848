package guide

import app.mainpage.GuidanceFragment
import app.sticker.ui.StickerPageController

/**
 * A tap on guide step [step] (type 7 guide): kind 1 is the step's next button, which logs its
 * click first; kind 0 a tap anywhere. Both move on to the next step, and after step 4 end the guide.
 */
class GuideStepClickAction(private val step: Int, private val controller: StickerPageController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) logNextClick(step)
        if (step < 4) {
            controller.showGuideStep(step + 1)
        } else {
            (controller.owner as GuidanceFragment).onGuidanceDone()
        }
    }
}

/** The same for the home guide (type 6). */
class HomeGuideStepClickAction(private val step: Int, private val controller: StickerPageController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) logNextClick(step)
        if (step < 4) {
            controller.showHomeGuideStep(step + 1)
        } else {
            (controller.owner as GuidanceFragment).onGuidanceDone()
        }
    }
}

internal fun logNextClick(step: Int) {
    when (step) {
        0 -> GuidanceFragment.onMissionNextClicked()
        1 -> GuidanceFragment.onEditAndShareNextClicked()
        2 -> GuidanceFragment.onGalleryNextClicked()
        3 -> GuidanceFragment.onPhotoAndStickerNextClicked()
    }
}
