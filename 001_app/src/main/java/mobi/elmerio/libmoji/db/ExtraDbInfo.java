package mobi.elmerio.libmoji.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A key/value row of the `extra` table of avatar.db, e.g. ("uuid", the selected avatar's uuid).
 */
@Entity(tableName = "extra")
public final class ExtraDbInfo {
    @ColumnInfo(name = "data_key")
    public String dataKey;
    @ColumnInfo(name = "data_value")
    public String dataValue;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Integer id;

    public ExtraDbInfo(String dataKey, String dataValue) {
        this.dataKey = dataKey;
        this.dataValue = dataValue;
    }
}
