package data

import androidx.room.RoomDatabase

/** A Room DAO's clearing statement over [database]; [kind] picks the table (CoinPresenter tag 0). */
class ClearStatement(val database: RoomDatabase, val kind: Int)
