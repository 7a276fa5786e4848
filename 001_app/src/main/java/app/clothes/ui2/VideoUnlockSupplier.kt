package app.clothes.ui2

import androidx.lifecycle.Transformations
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dao.QueryCallable
import database.Databases
import database.LiveDataMappers
import kotlin.jvm.internal.Lambda

class VideoUnlockSupplier(
    arity: Int,
    private val mode: Int
) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Mode 0 returns the default database; any other mode returns a fresh LiveData over
     * video_unlock on each call.
     */
    override fun invoke(): Any? {
        return when(mode) {
            0 -> {
                Databases.getDefault()
            }
            else -> {
                val dao = Databases.getInstance().videoUnlockDao()
                val query = RoomSQLiteQuery.c(0, "SELECT * FROM video_unlock")
                // Observes the video_unlock table so the LiveData requeries whenever that table
                // changes, then maps rows through videoUnlockMapper.
                Transformations.a(
                    (dao.database as RoomDatabase).e
                        .b(arrayOf("video_unlock"), QueryCallable(dao, query, 0)),
                    LiveDataMappers.videoUnlockMapper
                )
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
