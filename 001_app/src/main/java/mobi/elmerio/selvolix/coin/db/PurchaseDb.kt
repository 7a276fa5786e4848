package mobi.elmerio.selvolix.coin.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.avatar.AvatarHelper
import app.avatar.PoseEntry
import app.avatar.ViewBindingHolder
import app.di.BaseApplication

/**
 * The coins and purchases database (schema version 3): tables profile (coins and subscription
 * flags), purchase (bought units) and video_unlock (units unlocked by a video). Opened once, through
 * PurchaseStore; its queries run on the calling thread.
 */
@Database(entities = [ProfileDbInfo::class, PurchaseDbInfo::class, VideoUnlockDbInfo::class], version = 3, exportSchema = false)
abstract class PurchaseDb : RoomDatabase() {
    abstract fun profileDao(): AvatarHelper

    abstract fun purchaseDao(): ViewBindingHolder

    abstract fun videoUnlockDao(): PoseEntry

    companion object {
        @JvmStatic
        fun getConn(): PurchaseDb =
            Room.databaseBuilder(BaseApplication.getContext(), PurchaseDb::class.java, "purchase_db")
                .allowMainThreadQueries()
                .build()
    }
}
