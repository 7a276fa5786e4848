package mobi.elmerio.selvolix.zalbetec.repo.localdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity of table diy_sticker: one DIY sticker, named by uuid, keyed by the row id _id.
 */
@Entity(tableName = "diy_sticker")
data class ZalbeTecDbInfo(
    val uuid: String,
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField
    var id = 0
}
