/*
 * Lazily builds the shared Room database for avatar.db and stores it in AvatarDB.instance.
 * Double-checked locking on AvatarDB.lock lets only one thread build it, and later calls return
 * the stored instance without taking the lock.
 */
package app.sticker.ui

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import mobi.elmerio.libmoji.db.AvatarDB
import app.utils.TextFilterUtils

class AvatarDbProvider : Function0<AvatarDB?> {
    override fun invoke(): AvatarDB? {
        val lock = AvatarDB.lock
        var database = AvatarDB.instance
        if (database == null) {
            synchronized(lock) {
                database = AvatarDB.instance
                if (database == null) {
                    // TextFilterUtils.application must be set before the first call, or the !!
                    // throws a NullPointerException.
                    val application: Application = TextFilterUtils.application!!
                    val builder: RoomDatabase.Builder<AvatarDB> =
                        Room.databaseBuilder(
                            application,
                            AvatarDB::class.java, "avatar.db"
                        )
                    // Lets queries such as AvatarRepository2.findAvatarByUuid run on the main
                    // thread without Room rejecting them.
                    builder.allowMainThreadQueries()
                    builder.addMigrations(AvatarDbMapper.migration)
                    database = builder.build()
                    AvatarDB.instance = database
                }
            }
        }
        return database
    }

    companion object {
        @JvmField
        val instance = AvatarDbProvider()
    }
}
