package app.ui.actions

import app.sticker.ui.StickerPageController

// The home guide's two step layouts under the names the step actions use: the function-entry
// group's steps (type 6, after GuideInvoker), and the tab group's (type 7, after HintHideAction).
internal fun StickerPageController.setupGuidanceStep(step: Int) = showHomeGuideStep(step)

internal fun StickerPageController.setupGuidanceStepLarge(step: Int) = showGuideStep(step)
