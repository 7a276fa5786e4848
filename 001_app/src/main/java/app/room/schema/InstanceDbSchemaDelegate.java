/*
 * Defines and checks the on-disk schema of a Room database with six tables, at schema version 1.
 * Room's open helper calls createAllTables on a fresh file, dropAllTables during a destructive
 * rebuild, onPreMigrate before migrations, onValidateSchema to compare the file with the expected
 * tables, and onOpen once the database is usable. The schema is written twice: once as CREATE
 * statements and once as TableInfo descriptions. Any column change must therefore be made in both
 * places, and the identity hash stored in room_master_table must be updated with it. onOpen hands
 * the opened database to the owning TSInstanceDB_Impl, which every hook here works through.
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

import life.enerjoy.testsolution.room.TSInstanceDB_Impl;

public final class InstanceDbSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * This is the owning database. dropAllTables and onCreate walk its callback list, and onOpen
     * stores the open database in it, starts its invalidation tracker and notifies its callbacks.
     */
    public final TSInstanceDB_Impl instanceDb;

    public InstanceDbSchemaDelegate(TSInstanceDB_Impl instanceDb) {
        // Version 1 is the schema version Room compares with the version stored in the file when
        // it decides whether migrations or a rebuild must run.
        super(1);
        this.instanceDb = instanceDb;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types, NOT NULL flags and primary keys here must match the TableInfo built
        // in onValidateSchema exactly, or validation fails on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_forever_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `client_et_metas` (`et_key` TEXT NOT NULL, `ids_issue` TEXT NOT NULL, PRIMARY KEY(`et_key`))");
        // These are the same six columns, types and key as app_forever_issue_chances, and the two
        // TableInfo descriptions below repeat that column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `default_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))");
        // The AUTOINCREMENT id is nullable in SQL, so onValidateSchema expects notNull false for it; id_et,
        // et_input, id_sen and id_login are the only other nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_et_metas` (`id_issue` TEXT NOT NULL, `issue_ets` TEXT NOT NULL, PRIMARY KEY(`id_issue`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_metas` (`id_issue` TEXT NOT NULL, `issue_mode` TEXT NOT NULL, `issue_key` TEXT NOT NULL, `issue_args` TEXT NOT NULL, PRIMARY KEY(`id_issue`))");
        // room_master_table holds the identity hash that Room reads on later opens to tell whether
        // the file was built from this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary-key id keeps a single row. Running this again
        // after a rebuild overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19795e483bf0bc324a4f747bfc73a520')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Every table created in createAllTables is dropped here, so a destructive rebuild leaves nothing
        // behind; room_master_table is not dropped.
        db.execSQL("DROP TABLE IF EXISTS `app_forever_issue_chances`");
        db.execSQL("DROP TABLE IF EXISTS `client_et_metas`");
        db.execSQL("DROP TABLE IF EXISTS `default_issue_chances`");
        db.execSQL("DROP TABLE IF EXISTS `et_infos`");
        db.execSQL("DROP TABLE IF EXISTS `issue_et_metas`");
        db.execSQL("DROP TABLE IF EXISTS `issue_metas`");
        RoomDatabase roomDatabase = this.instanceDb;
        List callbacks = ((TSInstanceDB_Impl) roomDatabase).getCallbacks();
        // A null callback list means there is nothing to walk, and the loop is skipped.
        if (callbacks != null) {
            int size = callbacks.size();
            // The callbacks have no work for this event; each is only touched.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ((TSInstanceDB_Impl) roomDatabase).getCallbacks().get(i)).getClass();
            }
        }
    }

    /**
     * Room runs this right after createAllTables on a brand-new file. No rows are seeded here.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        RoomDatabase roomDatabase = this.instanceDb;
        List callbacks = ((TSInstanceDB_Impl) roomDatabase).getCallbacks();
        if (callbacks != null) {
            int size = callbacks.size();
            // The callbacks have no work for this event; each is only touched.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ((TSInstanceDB_Impl) roomDatabase).getCallbacks().get(i)).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker and the callbacks run, so anything they trigger
        // already sees it.
        this.instanceDb.setDatabase(db);
        this.instanceDb.initInvalidationTracker(db);
        // Callbacks are notified in list order, each receiving the same open database; a null list
        // skips them.
        List callbacks = this.instanceDb.getCallbacks();
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.instanceDb.getCallbacks().get(i)).onOpen(db);
            }
        }
    }

    /**
     * Runs before any migration and removes Room's FTS sync triggers; none of the tables created
     * above are FTS tables.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Builds the expected description of each table, reads the actual one from the file, and
     * compares them one table at a time in a fixed order. It returns at the first mismatch with
     * text naming that table, so only one failing table is reported per open. Only when all six
     * match is a valid result returned.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity of 6 matches the six columns of app_forever_issue_chances.
        HashMap hashMap = new HashMap(6);
        // A primary-key position of 1 marks the primary-key column; all others pass 0.
        hashMap.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        hashMap.put("id_chance", new TableInfo.Column("id_chance", "TEXT", true, 0, null, 1));
        hashMap.put("chance_mode", new TableInfo.Column("chance_mode", "TEXT", true, 0, null, 1));
        hashMap.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, 1));
        hashMap.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        // The last column goes through OutlinedHelpers.putColumnAndNewSet, and the set it returns
        // is passed as the table's expected foreign keys. The empty set on the next line is passed
        // as the expected indices.
        HashSet foreignKeys = OutlinedHelpers.putColumnAndNewSet(hashMap, "asset_condition", new TableInfo.Column("asset_condition", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("app_forever_issue_chances", hashMap, foreignKeys, hashSet);
        // TableInfo.read describes the table as it exists in the file. A missing table gives a
        // description with no columns, which cannot equal the expected one.
        TableInfo existing = TableInfo.read(db, "app_forever_issue_chances");
        if (!tableInfo.equals(existing)) {
            // For example, if the file's table lacked asset_condition, the found side would list
            // five columns against six expected, and this message shows both lists so the gap can
            // be seen.
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("app_forever_issue_chances(life.enerjoy.testsolution.room.entity.AppForeverIssueChance).\n Expected:\n", tableInfo, "\n Found:\n", existing));
        }
        HashMap hashMap2 = new HashMap(2);
        hashMap2.put("et_key", new TableInfo.Column("et_key", "TEXT", true, 1, null, 1));
        HashSet foreignKeys2 = OutlinedHelpers.putColumnAndNewSet(hashMap2, "ids_issue", new TableInfo.Column("ids_issue", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("client_et_metas", hashMap2, foreignKeys2, hashSet2);
        TableInfo existing2 = TableInfo.read(db, "client_et_metas");
        if (!tableInfo2.equals(existing2)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("client_et_metas(life.enerjoy.testsolution.room.entity.ClientEtMeta).\n Expected:\n", tableInfo2, "\n Found:\n", existing2));
        }
        HashMap hashMap3 = new HashMap(6);
        hashMap3.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        hashMap3.put("id_chance", new TableInfo.Column("id_chance", "TEXT", true, 0, null, 1));
        hashMap3.put("chance_mode", new TableInfo.Column("chance_mode", "TEXT", true, 0, null, 1));
        hashMap3.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, 1));
        hashMap3.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys3 = OutlinedHelpers.putColumnAndNewSet(hashMap3, "asset_condition", new TableInfo.Column("asset_condition", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet3 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("default_issue_chances", hashMap3, foreignKeys3, hashSet3);
        TableInfo existing3 = TableInfo.read(db, "default_issue_chances");
        if (!tableInfo3.equals(existing3)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("default_issue_chances(life.enerjoy.testsolution.room.entity.DefaultIssueChance).\n Expected:\n", tableInfo3, "\n Found:\n", existing3));
        }
        // The capacity of 12 matches the twelve columns of et_infos.
        HashMap hashMap4 = new HashMap(12);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap4.put("id_et", new TableInfo.Column("id_et", "TEXT", false, 0, null, 1));
        hashMap4.put("broken", new TableInfo.Column("broken", "INTEGER", true, 0, null, 1));
        hashMap4.put("et_key", new TableInfo.Column("et_key", "TEXT", true, 0, null, 1));
        hashMap4.put("et_input", new TableInfo.Column("et_input", "REAL", false, 0, null, 1));
        hashMap4.put("et_mode", new TableInfo.Column("et_mode", "TEXT", true, 0, null, 1));
        hashMap4.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap4.put("id_sen", new TableInfo.Column("id_sen", "TEXT", false, 0, null, 1));
        hashMap4.put("et_issues", new TableInfo.Column("et_issues", "TEXT", true, 0, null, 1));
        hashMap4.put("args", new TableInfo.Column("args", "TEXT", true, 0, null, 1));
        hashMap4.put("args_edition", new TableInfo.Column("args_edition", "INTEGER", true, 0, null, 1));
        // Flipping the notNull flag of any column here without changing the CREATE statement for
        // et_infos makes this comparison fail on every open.
        HashSet foreignKeys4 = OutlinedHelpers.putColumnAndNewSet(hashMap4, "id_login", new TableInfo.Column("id_login", "TEXT", false, 0, null, 1), 0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("et_infos", hashMap4, foreignKeys4, hashSet4);
        TableInfo existing4 = TableInfo.read(db, "et_infos");
        if (!tableInfo4.equals(existing4)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("et_infos(life.enerjoy.testsolution.room.entity.EtInfo).\n Expected:\n", tableInfo4, "\n Found:\n", existing4));
        }
        HashMap hashMap5 = new HashMap(2);
        hashMap5.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        HashSet foreignKeys5 = OutlinedHelpers.putColumnAndNewSet(hashMap5, "issue_ets", new TableInfo.Column("issue_ets", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet5 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("issue_et_metas", hashMap5, foreignKeys5, hashSet5);
        TableInfo existing5 = TableInfo.read(db, "issue_et_metas");
        if (!tableInfo5.equals(existing5)) {
            return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("issue_et_metas(life.enerjoy.testsolution.room.entity.IssueEtMeta).\n Expected:\n", tableInfo5, "\n Found:\n", existing5));
        }
        HashMap hashMap6 = new HashMap(4);
        hashMap6.put("id_issue", new TableInfo.Column("id_issue", "TEXT", true, 1, null, 1));
        hashMap6.put("issue_mode", new TableInfo.Column("issue_mode", "TEXT", true, 0, null, 1));
        hashMap6.put("issue_key", new TableInfo.Column("issue_key", "TEXT", true, 0, null, 1));
        HashSet foreignKeys6 = OutlinedHelpers.putColumnAndNewSet(hashMap6, "issue_args", new TableInfo.Column("issue_args", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo6 = new TableInfo("issue_metas", hashMap6, foreignKeys6, hashSet6);
        TableInfo existing6 = TableInfo.read(db, "issue_metas");
        // The last table is checked the other way round: every earlier mismatch has already
        // returned, so a match here means all six tables passed.
        if (tableInfo6.equals(existing6)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // A mismatch in issue_metas alone ends up here, after the other five tables have already
        // matched.
        return new RoomOpenHelper.ValidationResult(false, OutlinedHelpers.concat("issue_metas(life.enerjoy.testsolution.room.entity.IssueMeta).\n Expected:\n", tableInfo6, "\n Found:\n", existing6));
    }
}
