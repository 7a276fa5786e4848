/*
 * Tells Room how to create, drop, open and check the purchase database at schema version 3, which
 * holds the profile, purchase and video_unlock tables. Room calls createAllTables on a new file.
 * It calls onValidateSchema to compare the tables on disk with the columns listed here. It calls
 * onOpen once the database is ready, which hands the database to the owning PurchaseDb_Impl before
 * any registered callback sees it. Each table is defined twice, once in the create statements and
 * once in the validation maps, so a column change must be made in both places.
 */
package app.avatar;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import mobi.elmerio.selvolix.coin.db.PurchaseDb_Impl;

public final class PurchaseDbOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The generated database that owns this delegate; its callback list is read on create, drop
     * and open, and onOpen stores the opened database on it.
     */
    public final PurchaseDb_Impl db;

    public PurchaseDbOpenDelegate(PurchaseDb_Impl db) {
        // The schema version passed to the superclass; Room compares it with the version on disk
        // to decide whether migrations run.
        super(3);
        this.db = db;
    }

    // Creates the schema and stores the identity hash.
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // No column carries NOT NULL, _id is the autoincrement primary key in each table, and IF
        // NOT EXISTS turns the statement into a no-op when the table already exists.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`subscribe` INTEGER, `total_coin` INTEGER, `subscribe_pro_clothes` INTEGER, `subscribe_no_ads` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase` (`unit_type` TEXT, `unit_id` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // These are the same columns that DbQueryCallable reads back in its first query branch.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `video_unlock` (`unit_type` TEXT, `unit_id` TEXT, `unlock_state` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so running creation again
        // overwrites the stored hash instead of adding a second row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59f9b1adc5827a3308ec28aaf9dd6d9a')");
    }

    // Drops all tables.
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the three data tables are dropped; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `profile`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `purchase`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `video_unlock`");
        List list = this.db.getCallbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    // Called after the database has been created.
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = this.db.getCallbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    // Called when the database is opened.
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        PurchaseDb_Impl purchaseDb_Impl = this.db;
        // The open database is stored on the owner, and its invalidation tracker set up, before the callbacks, so
        // anything they trigger can already use it.
        purchaseDb_Impl.initOpened(supportSQLiteDatabase);
        List list = purchaseDb_Impl.getCallbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    // Runs before a migration.
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes the FTS sync triggers before any migration statements run.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    // Checks that the tables on disk match the expected schema.
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each expected column gives its name, SQL type and a not-null flag of false; its primary
        // key position is 1 for _id, the only key column, and 0 for ordinary columns.
        HashMap hashMap = new HashMap(5);
        hashMap.put("subscribe", new TableInfo.Column("subscribe", "INTEGER", false, 0, null, 1));
        hashMap.put("total_coin", new TableInfo.Column("total_coin", "INTEGER", false, 0, null, 1));
        hashMap.put("subscribe_pro_clothes", new TableInfo.Column("subscribe_pro_clothes", "INTEGER", false, 0, null, 1));
        hashMap.put("subscribe_no_ads", new TableInfo.Column("subscribe_no_ads", "INTEGER", false, 0, null, 1));
        hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected; TableInfo.read then
        // loads what the table on disk actually has.
        TableInfo tableInfo = new TableInfo("profile", hashMap, new HashSet(0), new HashSet(0));
        TableInfo found = TableInfo.read(supportSQLiteDatabase, "profile");
        // Tables are checked in order and the first mismatch returns at once, so a broken profile
        // table hides any problem in the later two; the message names the entity class and prints
        // the expected and found layouts.
        if (!tableInfo.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "profile(mobi.elmerio.selvolix.coin.db.ProfileDbInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("unit_type", new TableInfo.Column("unit_type", "TEXT", false, 0, null, 1));
        hashMap2.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, 1));
        hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        TableInfo tableInfo2 = new TableInfo("purchase", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo found2 = TableInfo.read(supportSQLiteDatabase, "purchase");
        if (!tableInfo2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, "purchase(mobi.elmerio.selvolix.coin.db.PurchaseDbInfo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("unit_type", new TableInfo.Column("unit_type", "TEXT", false, 0, null, 1));
        hashMap3.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, 1));
        hashMap3.put("unlock_state", new TableInfo.Column("unlock_state", "INTEGER", false, 0, null, 1));
        hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        TableInfo tableInfo3 = new TableInfo("video_unlock", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo found3 = TableInfo.read(supportSQLiteDatabase, "video_unlock");
        // Success is reported only after all three tables match, with a null message.
        return !tableInfo3.equals(found3) ? new RoomOpenHelper.ValidationResult(false, "video_unlock(mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3) : new RoomOpenHelper.ValidationResult(true, null);
    }
}
