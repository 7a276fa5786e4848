package app.coin.price

/** The user's coin balance as CoinViewModel holds it (0 before it is loaded). */
object CoinCounter {
    @JvmStatic
    fun getValue(): Int = CoinViewModel.getInstance().coinsLive.value ?: 0
}
