/*
 * Defines and checks the schema of a second Room database with four tables, at schema version 1,
 * through the same Room hooks. createAllTables builds a fresh file, dropAllTables clears it for a
 * destructive rebuild, onPreMigrate runs before migrations, onValidateSchema compares the file
 * with the expected columns, and onOpen hands the open database to the owning TSSeparatedDB_Impl.
 * Each table is written once as SQL and once as a TableInfo description, and the two must agree in
 * name, type, nullability and key position. The identity hash stored in room_master_table must be
 * updated together with any schema change.
 */
package app.room.schema;

import androidx.core.view.accessibility.OutlinedHelpers;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import life.enerjoy.testsolution.room.TSSeparatedDB_Impl;

public final class SeparatedDbSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * This is the owning database, whose callback list, database reference and invalidation
     * tracker the hooks use.
     */
    public final TSSeparatedDB_Impl separatedDb;

    public SeparatedDbSchemaDelegate(TSSeparatedDB_Impl separatedDb) {
        // Version 1 is compared by Room with the version stored in the file to choose between
        // opening as-is, migrating or rebuilding.
        super(1);
        this.separatedDb = separatedDb;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))");
        // This table has four columns, all NOT NULL, with id_issue as its only key, as the
        // four-column TableInfo below expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_renew_infos` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `renew_ok_time` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))");
        // This table has the same twelve columns and nullability as et_infos in the instance
        // database; only the table name differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_god_et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)");
        // id_chance is the one nullable non-key column here, matching notNull false in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `using_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed primary-key id makes a rerun after a rebuild overwrite the single hash row
        // rather than add one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f623429f3fefec1bdbb6deaaceb0262')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops exactly the four tables created in createAllTables; room_master_table is kept.
        db.execSQL("DROP TABLE IF EXISTS `cloud_issue_chances`");
        db.execSQL("DROP TABLE IF EXISTS `issue_renew_infos`");
        db.execSQL("DROP TABLE IF EXISTS `new_god_et_infos`");
        db.execSQL("DROP TABLE IF EXISTS `using_chances`");
        RoomDatabase roomDatabase = this.separatedDb;
        List callbacks = ((TSSeparatedDB_Impl) roomDatabase).getCallbacks();
        // A null callback list skips the loop.
        if (callbacks != null) {
            int size = callbacks.size();
            // The callbacks have no work for this event; each is only touched.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ((TSSeparatedDB_Impl) roomDatabase).getCallbacks().get(i)).getClass();
            }
        }
    }

    /**
     * Room runs this right after createAllTables on a new file. Nothing is inserted here.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        RoomDatabase roomDatabase = this.separatedDb;
        List callbacks = ((TSSeparatedDB_Impl) roomDatabase).getCallbacks();
        if (callbacks != null) {
            int size = callbacks.size();
            // The callbacks have no work for this event; each is only touched.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ((TSSeparatedDB_Impl) roomDatabase).getCallbacks().get(i)).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The database reference is set before the invalidation tracker and the callbacks, so they already see the open
        // database.
        this.separatedDb.setDatabase(db);
        this.separatedDb.initInvalidationTracker(db);
        // Callbacks are notified in list order, each with the same open database.
        List callbacks = this.separatedDb.getCallbacks();
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.separatedDb.getCallbacks().get(i)).onOpen(db);
            }
        }
    }

    /**
     * Runs before any migration and clears Room's FTS sync triggers; no table here is an FTS
     * table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Compares each expected table with TableInfo.read of the file, in the order
     * cloud_issue_chances, issue_renew_infos, new_god_et_infos, using_chances. It stops at the
     * first mismatch with a message holding both descriptions.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(6);
        hashMap.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        hashMap.put("id_chance", new TableInfo.Column("id_chance", "TEXT", true, 0, null, 1));
        hashMap.put("chance_mode", new TableInfo.Column("chance_mode", "TEXT", true, 0, null, 1));
        hashMap.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, 1));
        hashMap.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        // The set returned for the last column is passed as the expected foreign keys, and the
        // empty set after it as the expected indices.
        HashSet foreignKeys = OutlinedHelpers.putColumnAndNewSet(hashMap, "asset_condition", new TableInfo.Column("asset_condition", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("cloud_issue_chances", hashMap, foreignKeys, hashSet);
        TableInfo existing = TableInfo.read(db, "cloud_issue_chances");
        if (!tableInfo.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("cloud_issue_chances(life.enerjoy.testsolution.room.entity.CloudIssueChance).\n Expected:\n", tableInfo, "\n Found:\n", existing));
        }
        // The capacity of 4 matches the four columns of issue_renew_infos.
        HashMap hashMap2 = new HashMap(4);
        hashMap2.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        hashMap2.put("id_chance", new TableInfo.Column("id_chance", "TEXT", true, 0, null, 1));
        hashMap2.put("renew_ok_time", new TableInfo.Column("renew_ok_time", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys2 = OutlinedHelpers.putColumnAndNewSet(hashMap2, "is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("issue_renew_infos", hashMap2, foreignKeys2, hashSet2);
        TableInfo existing2 = TableInfo.read(db, "issue_renew_infos");
        if (!tableInfo2.equals(existing2)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("issue_renew_infos(life.enerjoy.testsolution.room.entity.IssueRenewInfo).\n Expected:\n", tableInfo2, "\n Found:\n", existing2));
        }
        // The capacity of 12 matches the twelve columns of new_god_et_infos. The id column is
        // expected nullable with key position 1, as in its AUTOINCREMENT declaration.
        HashMap hashMap3 = new HashMap(12);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap3.put("id_et", new TableInfo.Column("id_et", "TEXT", false, 0, null, 1));
        hashMap3.put("broken", new TableInfo.Column("broken", "INTEGER", true, 0, null, 1));
        hashMap3.put("et_key", new TableInfo.Column("et_key", "TEXT", true, 0, null, 1));
        hashMap3.put("et_input", new TableInfo.Column("et_input", "REAL", false, 0, null, 1));
        hashMap3.put("et_mode", new TableInfo.Column("et_mode", "TEXT", true, 0, null, 1));
        hashMap3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap3.put("id_sen", new TableInfo.Column("id_sen", "TEXT", false, 0, null, 1));
        hashMap3.put("et_issues", new TableInfo.Column("et_issues", "TEXT", true, 0, null, 1));
        hashMap3.put("args", new TableInfo.Column("args", "TEXT", true, 0, null, 1));
        hashMap3.put("args_edition", new TableInfo.Column("args_edition", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys3 = OutlinedHelpers.putColumnAndNewSet(hashMap3, "id_login", new TableInfo.Column("id_login", "TEXT", false, 0, null, 1), 0);
        HashSet hashSet3 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("new_god_et_infos", hashMap3, foreignKeys3, hashSet3);
        TableInfo existing3 = TableInfo.read(db, "new_god_et_infos");
        if (!tableInfo3.equals(existing3)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("new_god_et_infos(life.enerjoy.testsolution.room.entity.NewGodEtInfo).\n Expected:\n", tableInfo3, "\n Found:\n", existing3));
        }
        // The capacity of 3 matches the three columns of using_chances.
        HashMap hashMap4 = new HashMap(3);
        hashMap4.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        // Here id_chance is expected nullable, unlike in cloud_issue_chances and
        // issue_renew_infos, where it is NOT NULL.
        hashMap4.put("id_chance", new TableInfo.Column("id_chance", "TEXT", false, 0, null, 1));
        HashSet foreignKeys4 = OutlinedHelpers.putColumnAndNewSet(hashMap4, "is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("using_chances", hashMap4, foreignKeys4, hashSet4);
        TableInfo existing4 = TableInfo.read(db, "using_chances");
        // Reaching this check means the first three tables matched, so a match here makes the
        // whole schema valid.
        if (tableInfo4.equals(existing4)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // For example, a file whose using_chances declared id_chance NOT NULL would be reported
        // here, with notNull true on the found side against false expected.
        return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("using_chances(life.enerjoy.testsolution.room.entity.UsingChance).\n Expected:\n", tableInfo4, "\n Found:\n", existing4));
    }
}
