package mobi.elmerio.selvolix.zalbetec.repo.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity keyed by uuid.
 */
@Entity
data class ZalbeTecDbInfo(
    @PrimaryKey
    val uuid: String,
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore index.
     */
    var index = 0
}
