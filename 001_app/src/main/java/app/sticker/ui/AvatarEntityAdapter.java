/*
 * One update-or-delete adapter class serves three statements, chosen by the integer passed at
 * construction. Selector 0 updates an avatars row, 1 updates an extra row, and any other value
 * deletes a diy_sticker row by _id. createQuery supplies the SQL and bind fills its placeholders
 * from the entity, so both switches must agree on the selector and on placeholder order. Room
 * compiles the query, then calls bind once for each entity passed to handle.
 */
package app.sticker.ui;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo;
import mobi.elmerio.libmoji.db.ExtraDbInfo;
import mobi.elmerio.libmoji.db.NullableAvatarDbInfo;

public final class AvatarEntityAdapter extends EntityDeletionOrUpdateAdapter {

  @Override
  public final String createQuery() {
    switch (mdId) {
      case 0:
        // UPDATE OR ABORT makes a constraint conflict abort the statement; the tenth placeholder
        // sets _id and the eleventh matches it in WHERE, so both receive the same id.
        return "UPDATE OR ABORT `avatars` SET `uuid` = ?,`style` = ?,`gender` = ?,`update_time` = ?,`units_json` = ?,`clothes_json` = ?,`selected_time` = ?,`clothes_color_json` = ?,`unit_clothes_color_json` = ?,`_id` = ? WHERE `_id` = ?";
      case 1:
        return "UPDATE OR ABORT `extra` SET `data_key` = ?,`data_value` = ?,`_id` = ? WHERE `_id` = ?";
      default:
        return "DELETE FROM `diy_sticker` WHERE `_id` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {

    switch (mdId) {
      case 0: {

        NullableAvatarDbInfo entity1 = (NullableAvatarDbInfo) entity;

        // Each nullable field binds SQL NULL when absent; placeholders are 1-based and follow the
        // column order in the SET clause.
        if (entity1.uuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity1.uuid);
        }

        if (entity1.style == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity1.style.intValue());
        }

        if (entity1.gender == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity1.gender.intValue());
        }

        if (entity1.updateTime == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity1.updateTime.longValue());
        }

        if (entity1.unitsJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity1.unitsJson);
        }

        if (entity1.clothesJson == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity1.clothesJson);
        }

        if (entity1.selectedTime == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity1.selectedTime.longValue());
        }

        if (entity1.clothesColorJson == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity1.clothesColorJson);
        }

        if (entity1.unitClothesColorJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity1.unitClothesColorJson);
        }

        // id fills both the SET _id and the WHERE _id placeholders; a null id binds NULL to WHERE,
        // which matches no row because NULL never equals anything in SQL.
        if (entity1.id == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity1.id.intValue());
        }

        if (entity1.id == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity1.id.intValue());
        }
        break;
      }

      case 1: {

        ExtraDbInfo entity1 = (ExtraDbInfo) entity;

        if (entity1.dataKey == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity1.dataKey);
        }

        if (entity1.dataValue == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity1.dataValue);
        }

        // Same pattern as avatars: placeholders 3 and 4 both take the id.
        if (entity1.id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity1.id.intValue());
        }

        if (entity1.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity1.id.intValue());
        }
        break;
      }

      default: {
        ZalbeTecDbInfo entity1 = (ZalbeTecDbInfo) entity;
        // The delete needs only the key, bound to its single placeholder.
        statement.bindLong(1, entity1.id);

        break;
      }
    }
  }

  /**
   * Selector shared by createQuery and bind, set once in the constructor.
   */
  public final int mdId;

  public AvatarEntityAdapter(RoomDatabase db, int id) {

    super(db);
    mdId = id;
  }
}
