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

    var flag: Int? = 0
}
