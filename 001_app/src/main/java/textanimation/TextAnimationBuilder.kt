package textanimation

/** One tab-text animation being set up (TabAnimationBuilder.add hands it to the config). */
typealias TextAnimationBuilder = app.editor.ViewAnimationProps
