package app.feature.ui

/**
 * How a clothes, feature or decoration item is unlocked, as its list cell shows it.
 */
enum class ClothesLockState {
    FREE,
    COIN,
    VIP,
    VIP_PURCHASED,
    VIDEO_LOCKED,
    VIDEO_UNLOCKED
}
