package app.experiments

/**
 * A group of the coin reward dialog experiment that AbTestFlags holds; the dialogs compare
 * against this one.
 */
enum class AnimationStyle {
    WITH_BUTTON_ANIMATION
}
