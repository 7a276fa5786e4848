package app.sticker

/** How an item that costs coins is offered: redeem with coins, coins or VIP, or VIP only. */
enum class CoinPackType {
    REDEEM,
    COINS_VIP,
    VIP
}
