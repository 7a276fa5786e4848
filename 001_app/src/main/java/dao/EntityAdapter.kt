package dao

import androidx.room.RoomDatabase

/** A Room DAO's insertion adapter over [database]; [kind] picks the entity (CoinPresenter tag 0). */
class EntityAdapter(val database: RoomDatabase, val kind: Int)
