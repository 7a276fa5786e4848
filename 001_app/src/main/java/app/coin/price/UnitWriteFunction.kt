/*
 * Stores one unit's state for PurchaseStore's caches, given a unit type, an id and a value. Mode 0
 * inserts a purchase row, and any other mode inserts a video unlock row that carries the value as
 * its state; each insert runs in its own transaction.
 */
package app.coin.price

import androidx.room.RoomDatabase
import app.avatar.DbInsertAdapter
import mobi.elmerio.selvolix.coin.db.PurchaseDbInfo
import mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo

class UnitWriteFunction private constructor(private val mode: Int) : (String, String, Any) -> Unit {
    companion object {
        val PURCHASE_WRITE = UnitWriteFunction(0)
        val VIDEO_UNLOCK_WRITE = UnitWriteFunction(1)
    }

    override fun invoke(unitType: String, unitId: String, value: Any) {
        when (mode) {
            0 -> {
                // This only checks that value is a Boolean, throwing ClassCastException otherwise;
                // the row stores just the type and id.
                value as Boolean
                val dao = PurchaseStore.getDatabase().purchaseDao()
                val item = PurchaseDbInfo(unitType, unitId)
                val database = dao.first as RoomDatabase
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    (dao.second as DbInsertAdapter).insert(item)
                    // If insert throws, endTransaction runs without this mark and the transaction
                    // is rolled back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Any Number is accepted and truncated, so 1.0 becomes state 1.
                val unlockState = (value as Number).toInt()
                val dao = PurchaseStore.getDatabase().videoUnlockDao()
                val entity = VideoUnlockDbInfo(unitType, unitId, unlockState)
                val database = dao.target as RoomDatabase
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    (dao.payload as DbInsertAdapter).insert(entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }
}
