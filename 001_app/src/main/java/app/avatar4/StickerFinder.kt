/*
 * Picks a random paid sticker. It flattens every group's items into one list, keeps those whose
 * CoinViewModel price PriceUtils does not treat as free, and returns one of them at random, or
 * null when none qualify.
 */
package app.avatar4

import app.privario.StickerListResult
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import kotlin.random.Random

internal class StickerFinder(private val stickerRepository: StickerListResult) {

    fun find(): StickerItemInfo? {
        // Load sticker data from repository
        val stickerGroups = stickerRepository.getStickerGroupInfoList()
        val allStickers: MutableList<StickerItemInfo> = ArrayList()
        // Duplicate items across groups are all kept, so a sticker listed twice is twice as likely
        // to be drawn.
        stickerGroups.forEach { group ->
            val infos = group.getStickerItemInfoList()
            allStickers.addAll(infos)
        }

        // Filter stickers that have a cost (non-free)
        val paidStickers: MutableList<StickerItemInfo> = ArrayList()
        allStickers.forEach { sticker ->
            val price = CoinViewModel.getInstance().getStickerPrice(sticker)
            val isFree = PriceUtils.isFree(price)
            if (!isFree) {
                paidStickers.add(sticker)
            }
        }

        // Select and return a random sticker
        return if (paidStickers.isEmpty()) {
            null
        } else {
            paidStickers.random(Random.Default)
        }
    }

}
