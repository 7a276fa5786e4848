/*
 * Reads one unit's stored state by unit type and id for the caches in PurchaseStore. Mode 0
 * returns a Boolean saying whether a purchase row exists, and any other mode returns the unit's
 * video unlock state as an Int. Both modes bind the two arguments in order and run the query on
 * the DAO's Room database. Both also close the cursor and release the pooled query in a finally
 * block, so these are freed even when reading throws.
 */
package app.coin.price

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo

/**
 * Because the constructor is private, the two companion constants are the only instances.
 */
class UnitQueryFunction private constructor(private val mode: Int) : (String, String) -> Any {
    companion object {
        val PURCHASE_EXISTS_QUERY = UnitQueryFunction(0)
        val VIDEO_UNLOCK_QUERY = UnitQueryFunction(1)
    }

    override fun invoke(unitType: String, unitId: String): Any {
        return when (mode) {
            0 -> {
                val dao = PurchaseStore.getDatabase().purchaseDao()
                val query = RoomSQLiteQuery.acquire(
                    "SELECT EXISTS(SELECT _id FROM purchase WHERE unit_type = ? and unit_id = ?)",
                    2
                )
                query.bindString(1, unitType)
                query.bindString(2, unitId)
                val database = dao.first as RoomDatabase
                // Room throws here if this is called inside a suspending transaction; the query
                // itself runs blocking on the caller's thread.
                database.assertNotSuspendingTransaction()
                val cursor = database.query(query)
                try {
                    // EXISTS yields one row holding 1 or 0, so the result is true only for a
                    // stored purchase; an empty cursor gives false.
                    cursor.moveToFirst() && cursor.getInt(0) != 0
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                val dao = PurchaseStore.getDatabase().videoUnlockDao()
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM video_unlock WHERE unit_type =? and unit_id =? LIMIT 1",
                    2
                )
                query.bindString(1, unitType)
                query.bindString(2, unitId)
                val database = dao.target as RoomDatabase
                database.assertNotSuspendingTransaction()
                val cursor = database.query(query)
                val entity = try {
                    // The column indexes are looked up before moving the cursor; a missing column
                    // throws IllegalArgumentException, and the finally block still closes the
                    // cursor.
                    val unitTypeIndex = getColumnIndexOrThrow(cursor, "unit_type")
                    val unitIdIndex = getColumnIndexOrThrow(cursor, "unit_id")
                    val unlockStateIndex = getColumnIndexOrThrow(cursor, "unlock_state")
                    val idIndex = getColumnIndexOrThrow(cursor, "_id")

                    if (cursor.moveToFirst()) {
                        val item = VideoUnlockDbInfo(
                            if (cursor.isNull(unitTypeIndex)) {
                                null
                            } else {
                                cursor.getString(unitTypeIndex)
                            },
                            if (cursor.isNull(unitIdIndex)) {
                                null
                            } else {
                                cursor.getString(unitIdIndex)
                            },
                            if (cursor.isNull(unlockStateIndex)) {
                                null
                            } else {
                                cursor.getInt(unlockStateIndex)
                            }
                        )
                        item.id = if (cursor.isNull(idIndex)) {
                            null
                        } else {
                            cursor.getInt(idIndex)
                        }
                        item
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                val value = entity?.unlockState
                // No row and a null unlock_state both give 0; a row storing 1 gives 1, which
                // PurchaseStore.isVideoUnlocked treats as unlocked.
                if (entity != null && value != null) value else 0
            }
        }
    }
}
