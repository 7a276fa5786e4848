/*
 * Maps lists of purchase or video-unlock rows to id or key lists, choosing the mapping by which
 * companion instance is invoked. The class does not override equals, so the when matches by
 * identity, and UNLOCKED_KEYS, like any other instance, takes the video-unlock branch. Keys join
 * unitType and unitId with no separator.
 */
package app.coin.price

import mobi.elmerio.selvolix.coin.db.PurchaseDbInfo
import mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo

class PurchaseKeyMapper : Function1<Any?, Any?> {
    companion object {
        val PURCHASED_IDS = PurchaseKeyMapper()
        val PURCHASED_KEYS = PurchaseKeyMapper()
        val UNLOCKED_KEYS = PurchaseKeyMapper()
    }

    override fun invoke(input: Any?): Any {
        when (this) {
            PURCHASED_IDS -> {
                return (input as List<PurchaseDbInfo>).mapNotNull { it.unitId }
            }
            PURCHASED_KEYS -> {
                return (input as List<PurchaseDbInfo>).map { "${it.unitType}${it.unitId}" }
            }
        }
        // Only rows whose unlockState is 1 give a key; a null state is dropped too.
        return (input as List<VideoUnlockDbInfo>)
            .filter { it.unlockState == 1 }
            .map { "${it.unitType}${it.unitId}" }
    }
}
