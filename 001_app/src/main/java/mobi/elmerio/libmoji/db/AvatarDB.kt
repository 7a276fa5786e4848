package mobi.elmerio.libmoji.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.sticker.ui.AvatarDao
import app.sticker.ui.ExtraDao

/**
 * The saved-avatar database "avatar.db" (schema version 2): tables avatars and extra. Built once
 * by AvatarDbProvider under lock and kept in instance.
 */
@Database(entities = [NullableAvatarDbInfo::class, ExtraDbInfo::class], version = 2, exportSchema = false)
abstract class AvatarDB : RoomDatabase() {
    abstract fun avatarDao(): AvatarDao

    abstract fun extraDao(): ExtraDao

    /** extraDao under the name EditorViewHolder calls. */
    fun extraDbInfoDao(): ExtraDao = extraDao()

    companion object {
        @JvmField
        val lock = Any()

        @Volatile
        @JvmField
        var instance: AvatarDB? = null
    }
}
