package app.ui.actions

import app.sticker.ui.StickerPageController

// The sticker page guide's two step layouts under the names the step actions use: the guide
// steps, and the larger home-guide steps.
internal fun StickerPageController.setupGuidanceStep(step: Int) = showGuideStep(step)

internal fun StickerPageController.setupGuidanceStepLarge(step: Int) = showHomeGuideStep(step)
