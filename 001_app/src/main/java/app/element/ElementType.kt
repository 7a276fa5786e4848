package app.element

/**
 * The load state of a sticker panel element. Analytics2.isActiveState counts a missing state,
 * SHOWING and LOADED as active, EMPTY and FAILED (and anything else) as inactive.
 */
enum class ElementType {
    EMPTY,
    LOADING,
    LOADED,
    SHOWING,
    FAILED,
}
