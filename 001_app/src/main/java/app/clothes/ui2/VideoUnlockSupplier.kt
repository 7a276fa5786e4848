/*
 * Supplies LiveData on demand. DEFAULT_UNLOCKS returns the store's all-purchases LiveData.
 * VIDEO_UNLOCKS builds a Room query over the video_unlock table and maps its result through
 * PurchaseKeyMapper.UNLOCKED_KEYS.
 */
package app.clothes.ui2

import androidx.lifecycle.map
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.avatar.DbQueryCallable as QueryCallable
import app.coin.price.PurchaseStore as Databases
import app.coin.price.PurchaseKeyMapper
import kotlin.jvm.internal.Lambda

class VideoUnlockSupplier(
    arity: Int,
    private val mode: Int
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when(mode) {
            0 -> {
                Databases.getAllPurchasesLiveData()
            }
            else -> {
                // Room's invalidation tracker reruns the query each time the video_unlock table
                // changes while the LiveData is observed, so new unlocks show up without a manual
                // refresh.
                val dao = Databases.getDatabase().videoUnlockDao()
                val query = RoomSQLiteQuery.acquire("SELECT * FROM video_unlock", 0)
                (dao.target as RoomDatabase).invalidationTracker
                        .createLiveData(arrayOf("video_unlock"), QueryCallable(dao, query, 0))
                        .map(PurchaseKeyMapper.UNLOCKED_KEYS)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_UNLOCKS = VideoUnlockSupplier(0, 0)
        @JvmField
        val VIDEO_UNLOCKS = VideoUnlockSupplier(0, 1)
    }
}
