/*
 * Three shared loaders, told apart by identity in the when: LOAD_DB returns the database
 * connection, LOAD_PURCHASES maps each purchase key to true, and any other instance maps each
 * video-unlock key to its unlock state, with a null state read as 0. Keys use the same unitType
 * plus unitId form as PurchaseKeyMapper, and the queries run on the calling thread.
 */
package app.coin.price

import androidx.room.RoomSQLiteQuery
import app.avatar.DbQueryCallable
import app.avatar.PurchaseQueryCallable
import mobi.elmerio.selvolix.coin.db.PurchaseDb
import mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo

class PurchaseQueryLoader : Function0<Any> {
    override fun invoke(): Any {
        return when (this) {
            LOAD_DB -> {
                PurchaseDb.getConn()
            }
            LOAD_PURCHASES -> {
                val connection = PurchaseStore.getDatabase().purchaseDao()
                val rows = PurchaseQueryCallable(connection, RoomSQLiteQuery.acquire("SELECT * FROM purchase", 0), 1).call()
                // associateBy keeps the last row for a repeated key.
                rows.associateBy({ "${it.unitType}${it.unitId}" }, { true })
            }
            else -> {
                val connection = PurchaseStore.getDatabase().videoUnlockDao()
                val query = RoomSQLiteQuery.acquire("SELECT * FROM video_unlock", 0)
                @Suppress("UNCHECKED_CAST")
                val rows = DbQueryCallable(connection, query, 0).call() as List<VideoUnlockDbInfo>
                // A repeated key takes the state of the last row returned.
                rows.associateBy({ "${it.unitType}${it.unitId}" }, { it.unlockState ?: 0 })
            }
        }
    }

    companion object {
        val LOAD_DB = PurchaseQueryLoader()
        val LOAD_PURCHASES = PurchaseQueryLoader()
        val LOAD_VIDEO_UNLOADS = PurchaseQueryLoader()
    }
}
