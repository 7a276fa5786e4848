/*
 * A Room entity describing one row of the avatars table. It holds no logic, only public columns
 * and a constructor Room can use when reading rows.
 */
package mobi.elmerio.libmoji.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved avatar, a row of the `avatars` table of avatar.db (AvatarDbCallback creates it). Every
 * column may be NULL; _id autoincrements.
 */
@Entity(tableName = "avatars")
public final class NullableAvatarDbInfo {
    @ColumnInfo(name = "uuid")
    public String uuid;
    @ColumnInfo(name = "style")
    public Integer style;
    @ColumnInfo(name = "gender")
    public Integer gender;
    /**
     * The boxed Long, like the other boxed fields, lets a NULL column stay null instead of
     * becoming 0.
     */
    @ColumnInfo(name = "update_time")
    public Long updateTime;
    @ColumnInfo(name = "units_json")
    public String unitsJson;
    @ColumnInfo(name = "clothes_json")
    public String clothesJson;
    @ColumnInfo(name = "selected_time")
    public Long selectedTime;
    @ColumnInfo(name = "clothes_color_json")
    public String clothesColorJson;
    @ColumnInfo(name = "unit_clothes_color_json")
    public String unitClothesColorJson;
    /**
     * When the id is left null on insert, SQLite assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Integer id;

    /**
     * The constructor has no id parameter. After building the row, Room fills in the public id
     * field from the _id column.
     */
    public NullableAvatarDbInfo(String uuid, Integer style, Integer gender, Long updateTime, String unitsJson, String clothesJson, Long selectedTime, String clothesColorJson, String unitClothesColorJson) {
        this.uuid = uuid;
        this.style = style;
        this.gender = gender;
        this.updateTime = updateTime;
        this.unitsJson = unitsJson;
        this.clothesJson = clothesJson;
        this.selectedTime = selectedTime;
        this.clothesColorJson = clothesColorJson;
        this.unitClothesColorJson = unitClothesColorJson;
    }
}
