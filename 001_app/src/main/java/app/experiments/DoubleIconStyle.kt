package app.experiments

/**
 * A group of the coin reward dialog experiment that AbTestFlags holds; the dialogs compare
 * against this one.
 */
enum class DoubleIconStyle {
    DEFAULT_NO_DOUBLE_ICON
}
