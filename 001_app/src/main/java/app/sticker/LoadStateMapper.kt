package app.sticker

/**
 * The when-tables over [CoinPackType] that app.adbanner.EventHandler kinds 3, 4 and 5 read (Kotlin's
 * generated WhenMappings): entry i is the branch number, counted from 1, that the constant with
 * ordinal i takes. The branches follow the declaration order: REDEEM 1, COINS_VIP 2, VIP 3.
 */
object LoadStateMapper {
    @JvmField val byOrdinal = IntArray(CoinPackType.entries.size) { it + 1 }
}

object LoadStateMapper2 {
    @JvmField val byOrdinal = IntArray(CoinPackType.entries.size) { it + 1 }
}

object LoadStateMapper3 {
    @JvmField val byOrdinal = IntArray(CoinPackType.entries.size) { it + 1 }
}
