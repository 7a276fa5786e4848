/*
 * Room open-helper delegate for a version-2 schema with two tables, avatars and extra, each keyed
 * by an autoincrement _id. Room calls createAllTables on a fresh file, which also stamps the
 * identity hash into room_master_table so later opens can compare it. dropAllTables removes both
 * tables when the database is rebuilt. onOpen hands the connection to the database object before
 * forwarding it to each registered callback. onValidateSchema checks the live tables against the
 * expected column sets after a migration and reports the first mismatch it finds.
 */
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

public final class AvatarDbCallback extends RoomOpenHelper.Delegate {

  /**
   * Room database whose registered callbacks are walked on create, drop and open; onOpen also
   * gives it the opened connection.
   */
  public final AvatarDB_Impl database;

  public AvatarDbCallback(AvatarDB_Impl database) {
    // 2 is the schema version Room compares with the file's stored version to decide whether to
    // create, migrate or open the file as is.
    super(2);
    this.database = database;
  }

  @Override
  public final void createAllTables(SupportSQLiteDatabase db) {
    // Every column except _id is nullable, matching the notNull=false entries onValidateSchema
    // expects; a type or constraint changed here but not there would fail validation on the next
    // open.
    db.execSQL("CREATE TABLE IF NOT EXISTS `avatars` (`uuid` TEXT, `style` INTEGER, `gender` INTEGER, `update_time` INTEGER, `units_json` TEXT, `clothes_json` TEXT, `selected_time` INTEGER, `clothes_color_json` TEXT, `unit_clothes_color_json` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `extra` (`data_key` TEXT, `data_value` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row id 42 holds the schema identity hash Room reads on open; if it differs from the hash the
    // database class expects, Room refuses to open the file.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c00709f2278fbc630cbed0881dfa5e3')");
  }

  @Override
  public final void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `avatars`");
    db.execSQL("DROP TABLE IF EXISTS `extra`");
    List list = this.database.getCallbacks();
    if (list != null) {
      int count = list.size();
      for (int i = 0; i < count; i++) {
        RoomDatabase.Callback instance;
        instance = (RoomDatabase.Callback) list.get(i);
        instance.getClass();
      }
    }
  }

  @Override
  public final void onCreate(SupportSQLiteDatabase db) {
    List list = this.database.getCallbacks();
    if (list != null) {
      int count = list.size();
      for (int i = 0; i < count; i++) {
        RoomDatabase.Callback instance;
        instance = (RoomDatabase.Callback) list.get(i);
        instance.getClass();
      }
    }
  }

  @Override
  public final void onOpen(SupportSQLiteDatabase db) {
    // initOpened runs first so the database object already holds the connection before any
    // callback's onOpen sees it.
    this.database.initOpened(db);
    List callbacks = this.database.getCallbacks();
    if (callbacks != null) {
      int count = callbacks.size();
      for (int i = 0; i < count; i++) {
        ((RoomDatabase.Callback) callbacks.get(i)).onOpen(db);
      }
    }
  }

  @Override
  public final void onPreMigrate(SupportSQLiteDatabase db) {
    // Runs before migrations and removes Room's FTS sync triggers, which Room recreates once the
    // migration is done.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Column arguments are name, SQL type, notNull, primary-key position (1 only for _id, 0
    // otherwise), default value and where the definition came from; TableInfo.equals compares
    // these with what TableInfo.read pulls from the live table.
    HashMap _columnsAvatars = new HashMap(10);
    _columnsAvatars.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
    _columnsAvatars.put("style", new TableInfo.Column("style", "INTEGER", false, 0, null, 1));
    _columnsAvatars.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
    _columnsAvatars.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
    _columnsAvatars.put("units_json", new TableInfo.Column("units_json", "TEXT", false, 0, null, 1));
    _columnsAvatars.put("clothes_json", new TableInfo.Column("clothes_json", "TEXT", false, 0, null, 1));
    _columnsAvatars.put("selected_time", new TableInfo.Column("selected_time", "INTEGER", false, 0, null, 1));
    _columnsAvatars.put("clothes_color_json", new TableInfo.Column("clothes_color_json", "TEXT", false, 0, null, 1));
    _columnsAvatars.put("unit_clothes_color_json", new TableInfo.Column("unit_clothes_color_json", "TEXT", false, 0, null, 1));
    _columnsAvatars.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
    HashSet _foreignKeysAvatars = new HashSet(0);
    HashSet _indicesAvatars = new HashSet(0);
    TableInfo _infoAvatars = new TableInfo("avatars", _columnsAvatars, _foreignKeysAvatars, _indicesAvatars);
    TableInfo _existingAvatars = TableInfo.read(db, "avatars");
    // A mismatch returns at once, so the extra table is not checked in the same call.
    if (!_infoAvatars.equals(_existingAvatars)) {
      return new RoomOpenHelper.ValidationResult(false,
              "avatars(mobi.elmerio.libmoji.db.NullableAvatarDbInfo).\n Expected:\n"
              + _infoAvatars + "\n Found:\n" + _existingAvatars);
    }
    HashMap _columnsExtra = new HashMap(3);
    _columnsExtra.put("data_key", new TableInfo.Column("data_key", "TEXT", false, 0, null, 1));
    _columnsExtra.put("data_value", new TableInfo.Column("data_value", "TEXT", false, 0, null, 1));
    _columnsExtra.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
    HashSet _foreignKeysExtra = new HashSet(0);
    HashSet _indicesExtra = new HashSet(0);
    TableInfo _infoExtra = new TableInfo("extra", _columnsExtra, _foreignKeysExtra, _indicesExtra);
    TableInfo _existingExtra = TableInfo.read(db, "extra");
    if (!_infoExtra.equals(_existingExtra)) {
      return new RoomOpenHelper.ValidationResult(false,
              "extra(mobi.elmerio.libmoji.db.ExtraDbInfo).\n Expected:\n"
              + _infoExtra + "\n Found:\n" + _existingExtra);
    }
    // Both tables matched, so validation passes and the open continues.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
