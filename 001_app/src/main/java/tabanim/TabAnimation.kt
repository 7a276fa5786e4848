package tabanim

/** The tab view animations of the pose screen's tabs. */
typealias TabAnimation = app.editor.ViewAnimationInfoSet
