package mobi.elmerio.selvolix.coin.db

import androidx.room.Entity

@Entity
data class ProfileDbInfo(
    var subscribe: Int?,
    var totalCoin: Int?,
    var subscribeProClothes: Int?,
    var subscribeNoAds: Int?,
) {
    /**
     * No-argument constructor for Room; every field, including flag, starts at zero.
     */
    constructor() : this(0, 0, 0, 0)

    /** A fresh profile row with the given subscribe flag and nothing else set. */
    constructor(subscribe: Int?) : this(subscribe, 0, 0, 0)

    var flag: Int? = 0

    /** The row's `_id`; null until the row is stored. */
    @JvmField
    var id: Int? = null

    // The names the callers use for the same columns.
    var vip: Int? by ::subscribe
    var level: Int? by ::subscribe
    var balance: Int? by ::totalCoin
    var unlockAllClothPurchased: Int? by ::subscribeProClothes
    var noAdsPurchased: Int? by ::subscribeNoAds
}
