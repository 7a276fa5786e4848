package app.sticker

/**
 * The step the sticker share popup shows: the unlock choices (coins enough to redeem, VIP only,
 * not enough coins, not enough coins for a DIY sticker, not enough diamonds), then sharing.
 */
enum class ShareState {
    REDEEM,
    VIP,
    COINS_INSUFFICIENT,
    DIY_COINS_INSUFFICIENT,
    DIAMONDS_INSUFFICIENT,
    SHARE
}
