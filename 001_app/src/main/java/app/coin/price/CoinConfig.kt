package app.coin.price

/** The coin amounts the guidance's coin dialog shows (ComponentHost): the initial coins a new user claims. */
object CoinConfig {
    @JvmStatic
    fun getInitialCoinCount(): Int = CoinViewModel.getInstance().initCoinCount
}
