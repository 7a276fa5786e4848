/*
 * Gives Room the concrete database for the DIY sticker table. createOpenHelper gives the SQLite
 * helper a RoomOpenHelper whose delegate creates, drops and validates the one table. The
 * invalidation tracker watches that same table for getAll's LiveData, and zalbeTecDao hands out
 * one lazily built DAO. clearAllTables empties the table and compacts the file.
 */
package mobi.elmerio.selvolix.zalbetec.repo.localdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of ZalbeTecDb, as its annotation processor writes it: creates, opens and
 * checks the diy_sticker table (schema version 1).
 */
public final class ZalbeTecDb_Impl extends ZalbeTecDb {
    /**
     * Volatile so that the unlocked read in zalbeTecDao sees a fully built DAO.
     */
    private volatile ZalbeTecDao _zalbeTecDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper uses schema version 1 and the identity hash passed after the delegate to
        // check whether an existing file matches this schema before it calls onValidateSchema.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // _id is an autoincrement primary key, which is why inserts can pass NULL for it;
                // uuid may not be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diy_sticker` (`uuid` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash in Room's master table, so a later open can
                // compare it with the hash given to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7a5d3c4e2f1a0b9c8d7e6f5a4b3c2d1')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `diy_sticker`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the open connection and starts table tracking on it; without this,
                // getAll's LiveData would not be told about changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Describes the table as the entity expects it: both columns non-null, _id as
                // primary key column 1, and no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("diy_sticker", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "diy_sticker");
                // Any difference between this description and the table read from the file fails
                // validation, and the message includes both descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "diy_sticker(mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b7a5d3c4e2f1a0b9c8d7e6f5a4b3c2d1", "b7a5d3c4e2f1a0b9c8d7e6f5a4b3c2d1");
        // The file name comes from the database configuration, and the configured factory creates
        // the actual SQLite helper.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Declares no shadow tables and no views, and diy_sticker as the only table whose changes
        // are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "diy_sticker");
    }

    @Override
    public void clearAllTables() {
        // This must run off the main thread; all rows are deleted inside one transaction.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `diy_sticker`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, and then VACUUM shrinks the
            // file. VACUUM runs only when no outer transaction is still open, because SQLite does
            // not allow it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(ZalbeTecDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public ZalbeTecDao zalbeTecDao() {
        if (_zalbeTecDao != null) {
            return _zalbeTecDao;
        }
        // Double-checked locking: two callers that both see null take turns here, and only the
        // first one creates the DAO.
        synchronized (this) {
            if (_zalbeTecDao == null) {
                _zalbeTecDao = new ZalbeTecDao_Impl(this);
            }
            return _zalbeTecDao;
        }
    }
}
