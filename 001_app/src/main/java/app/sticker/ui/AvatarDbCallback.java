package app.sticker.ui;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import mobi.elmerio.libmoji.db.AvatarDB_Impl;

/**
 * Room open-helper delegate for schema version 2: creates, drops, opens and validates the avatars
 * and extra tables.
 */
public final class AvatarDbCallback extends RoomOpenHelper.Delegate {

  public final AvatarDB_Impl database;

  public AvatarDbCallback(AvatarDB_Impl database) {
    // Version passed to Room; changing the schema needs this bumped together with the identity
    // hash.
    super(2);
    this.database = database;
  }

  @Override
  public final void a(SupportSQLiteDatabase db) {
    // Every column except _id is nullable; _id autoincrements, so ids are not reused after
    // deletes.
    db.f("CREATE TABLE IF NOT EXISTS `avatars` (`uuid` TEXT, `style` INTEGER, `gender` INTEGER, `update_time` INTEGER, `units_json` TEXT, `clothes_json` TEXT, `selected_time` INTEGER, `clothes_color_json` TEXT, `unit_clothes_color_json` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
    db.f("CREATE TABLE IF NOT EXISTS `extra` (`data_key` TEXT, `data_value` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
    db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Room compares this hash on open to detect a schema that differs from the compiled entities.
    db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c00709f2278fbc630cbed0881dfa5e3')");
  }

  @Override
  public final void b(SupportSQLiteDatabase db) {
    // Destructive path: all avatar and extra data is lost.
    db.f("DROP TABLE IF EXISTS `avatars`");
    db.f("DROP TABLE IF EXISTS `extra`");
    RoomDatabase this_ = this.database;
    List list = this_.g;
    if (list != null) {
      int count = list.size();
      for (int i = 0; i < count; i++) {
        RoomDatabase.Callback instance;
        instance = (RoomDatabase.Callback) this_.g.get(i);
        instance.getClass();
      }
    }
  }

  @Override
  public final void c() {
    RoomDatabase this_ = this.database;
    List list = this_.g;
    if (list != null) {
      int count = list.size();
      for (int i = 0; i < count; i++) {
        RoomDatabase.Callback instance;
        instance = (RoomDatabase.Callback) this_.g.get(i);
        instance.getClass();
      }
    }
  }

  @Override
  public final void d(SupportSQLiteDatabase db) {
    // Stores the opened handle before the callbacks run, so callbacks see a ready database.
    this.database.a = db;
    this.database.k(db);
    List callbacks = this.database.g;
    if (callbacks != null) {
      int count = callbacks.size();
      for (int i = 0; i < count; i++) {
        ((RoomDatabase.Callback) this.database.g.get(i)).a(db);
      }
    }
  }

  @Override
  public final void e(SupportSQLiteDatabase db) {
    // Runs before validation on open.
    DBUtil.a(db);
  }

  /**
   * Rebuilds the expected table shapes and compares them with what is on disk; the first mismatch
   * fails with both shapes in the message.
   */
  @Override
  public final RoomOpenHelper.ValidationResult f(SupportSQLiteDatabase db) {
    HashMap _columnsAvatars = new HashMap(10);
    _columnsAvatars.put("uuid", new TableInfo.Column(0, "uuid", "TEXT", null, false, 1));
    _columnsAvatars.put("style", new TableInfo.Column(0, "style", "INTEGER", null, false, 1));
    _columnsAvatars.put("gender", new TableInfo.Column(0, "gender", "INTEGER", null, false, 1));
    _columnsAvatars.put("update_time", new TableInfo.Column(0, "update_time", "INTEGER", null, false, 1));
    _columnsAvatars.put("units_json", new TableInfo.Column(0, "units_json", "TEXT", null, false, 1));
    _columnsAvatars.put("clothes_json", new TableInfo.Column(0, "clothes_json", "TEXT", null, false, 1));
    _columnsAvatars.put("selected_time", new TableInfo.Column(0, "selected_time", "INTEGER", null, false, 1));
    _columnsAvatars.put("clothes_color_json", new TableInfo.Column(0, "clothes_color_json", "TEXT", null, false, 1));
    _columnsAvatars.put("unit_clothes_color_json", new TableInfo.Column(0, "unit_clothes_color_json", "TEXT", null, false, 1));
    HashSet _foreignKeysAvatars = androidx.core.view.accessibility.a_2.q(_columnsAvatars, "_id",
            new TableInfo.Column(1, "_id", "INTEGER", null, false, 1), 0);
    HashSet _indicesAvatars = new HashSet(0);
    TableInfo _infoAvatars = new TableInfo("avatars", _columnsAvatars, _foreignKeysAvatars, _indicesAvatars);
    TableInfo _existingAvatars = TableInfo.a(db, "avatars");
    // Any difference in columns, types or nullability fails the open.
    if (!_infoAvatars.equals(_existingAvatars)) {
      return new RoomOpenHelper.ValidationResult(false,
              androidx.core.view.accessibility.a_2.j("avatars(mobi.elmerio.libmoji.db.NullableAvatarDbInfo).\n Expected:\n",
              _infoAvatars, "\n Found:\n", _existingAvatars));
    }
    HashMap _columnsExtra = new HashMap(3);
    _columnsExtra.put("data_key", new TableInfo.Column(0, "data_key", "TEXT", null, false, 1));
    _columnsExtra.put("data_value", new TableInfo.Column(0, "data_value", "TEXT", null, false, 1));
    HashSet _foreignKeysExtra = androidx.core.view.accessibility.a_2.q(_columnsExtra, "_id",
            new TableInfo.Column(1, "_id", "INTEGER", null, false, 1), 0);
    HashSet _indicesExtra = new HashSet(0);
    TableInfo _infoExtra = new TableInfo("extra", _columnsExtra, _foreignKeysExtra, _indicesExtra);
    TableInfo _existingExtra = TableInfo.a(db, "extra");
    if (!_infoExtra.equals(_existingExtra)) {
      return new RoomOpenHelper.ValidationResult(false,
              androidx.core.view.accessibility.a_2.j("extra(mobi.elmerio.libmoji.db.ExtraDbInfo).\n Expected:\n",
              _infoExtra, "\n Found:\n", _existingExtra));
    }
    // Both tables matched.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
