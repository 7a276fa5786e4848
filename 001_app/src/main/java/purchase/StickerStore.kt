package purchase

import app.coin.price.CoinViewModel
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/** The purchase side of stickers: each sticker is bought as unit "sticker" under its id (as CoinViewModel.getStickerPrice reads it). */
class StickerStore private constructor() {
    /** The sticker's coin price is the one its share popup asks for (Unlock with coins). */
    fun getPurchaseState(info: StickerItemInfo): PurchaseState = PurchaseState("sticker", info.id, info.priceInfo.coinPrice)

    /** Whether the welcome coins of the guide have been claimed. */
    fun hasClaimedInitCoins(): Boolean = CoinViewModel.getInstance().hasClaimedInitCoins()

    /** Purchases are written through PurchaseStore as they happen; nothing is left to write. */
    fun save() {}

    companion object {
        private val instance = StickerStore()

        @JvmStatic
        fun getInstance(): StickerStore = instance
    }
}
