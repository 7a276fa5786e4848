/*
 * Writes avatar entities into the avatars table through Room. Room compiles the statement from
 * createQuery and then calls bind with each entity before running the insert. Together, the two
 * methods decide which columns get which values.
 */
package app.avatar;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import mobi.elmerio.libmoji.db.NullableAvatarDbInfo;

/**
 * Inserts one avatars row; a null _id lets the table assign the next one.
 */
public final class AvatarInsertionAdapter extends EntityInsertionAdapter<NullableAvatarDbInfo> {

  public AvatarInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  protected String createQuery() {
    // OR ABORT makes a constraint conflict, such as a row with an existing _id, fail this insert
    // instead of overwriting the stored row. The ten placeholders follow the column list in order.
    return "INSERT OR ABORT INTO `avatars` (`uuid`,`style`,`gender`,`update_time`,`units_json`,`clothes_json`,`selected_time`,`clothes_color_json`,`unit_clothes_color_json`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, NullableAvatarDbInfo entity) {
    // Each position matches the query's column order, so _id is bound last at 10. A null boxed
    // field becomes SQL NULL instead of 0.
    if (entity.uuid == null) statement.bindNull(1); else statement.bindString(1, entity.uuid);
    if (entity.style == null) statement.bindNull(2); else statement.bindLong(2, entity.style);
    if (entity.gender == null) statement.bindNull(3); else statement.bindLong(3, entity.gender);
    if (entity.updateTime == null) statement.bindNull(4); else statement.bindLong(4, entity.updateTime);
    if (entity.unitsJson == null) statement.bindNull(5); else statement.bindString(5, entity.unitsJson);
    if (entity.clothesJson == null) statement.bindNull(6); else statement.bindString(6, entity.clothesJson);
    if (entity.selectedTime == null) statement.bindNull(7); else statement.bindLong(7, entity.selectedTime);
    if (entity.clothesColorJson == null) statement.bindNull(8); else statement.bindString(8, entity.clothesColorJson);
    if (entity.unitClothesColorJson == null) statement.bindNull(9); else statement.bindString(9, entity.unitClothesColorJson);
    if (entity.id == null) statement.bindNull(10); else statement.bindLong(10, entity.id);
  }
}
