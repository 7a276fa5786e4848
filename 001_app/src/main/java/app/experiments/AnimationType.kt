package app.experiments

/**
 * A group of the coin reward dialog experiment that AbTestFlags holds; the dialogs compare
 * against this one.
 */
enum class AnimationType {
    GET_COINS_ANIMATION
}
