package mobi.elmerio.selvolix.zalbetec.repo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The DIY stickers saved by the DIY editor. */
@Dao
interface ZalbeTecDao {
    @Insert
    fun insert(info: ZalbeTecDbInfo)

    /** Every saved DIY sticker, updated whenever the table changes. */
    @Query("SELECT * FROM diy_sticker")
    fun getAll(): LiveData<List<ZalbeTecDbInfo>>

    /** Removes the saved DIY sticker of that uuid. */
    @Query("DELETE FROM diy_sticker WHERE uuid = :uuid")
    fun delete(uuid: String)
}
