package app.coin.price

/** The user's diamond balance: the loaded live value, else the stored count. */
object DiamondBalance {
    @JvmStatic
    fun getValue(): Int = DiamondCounter.diamondCount.value ?: DiamondCounter.getDiamondCount()
}
