package mobi.elmerio.selvolix.zalbetec.repo.localdb

import androidx.room.Database
import androidx.room.RoomDatabase
import app.coin.ui.ZalbeTecDbProvider

/**
 * The DIY sticker database "diy_sticker_db": one table, diy_sticker. Built once by
 * ZalbeTecDbProvider and kept in instance.
 */
@Database(entities = [ZalbeTecDbInfo::class], version = 1, exportSchema = false)
abstract class ZalbeTecDb : RoomDatabase() {
    abstract fun zalbeTecDao(): ZalbeTecDao

    companion object {
        @Volatile
        @JvmField
        var instance: ZalbeTecDb? = null

        @JvmStatic
        fun getInstance(): ZalbeTecDb = ZalbeTecDbProvider().database
    }
}
