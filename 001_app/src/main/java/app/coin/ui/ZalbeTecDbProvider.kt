/*
 * Builds the Room database on first access and caches it in ZalbeTecDb.instance. The second null
 * check inside the lock makes concurrent first callers share one build, and later calls return the
 * cached instance.
 */
package app.coin.ui

import androidx.room.Room
import app.di.BaseApplication
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDb

class ZalbeTecDbProvider {
    val database: ZalbeTecDb
        get() {
            return ZalbeTecDb.instance ?: synchronized(this) {
                    ZalbeTecDb.instance ?:
                            Room.databaseBuilder(BaseApplication.getContext(), ZalbeTecDb::class.java, "diy_sticker_db")
                                    .fallbackToDestructiveMigration()
                                    .build().also {
                                        ZalbeTecDb.instance = it
                                    }
                }
        }
}
