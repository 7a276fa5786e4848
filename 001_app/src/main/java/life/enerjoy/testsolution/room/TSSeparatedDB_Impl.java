/*
 * Room database over four test-solution tables, built the same way as the instance database but
 * with SeparatedDbSchemaDelegate. Its public methods give that delegate, from another package,
 * access to the protected handle field and to invalidation-tracker setup. clearAllTables empties
 * exactly the four tables the tracker observes.
 */
package life.enerjoy.testsolution.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.room.schema.SeparatedDbSchemaDelegate;

/**
 * Room's implementation of the test-solution separated database, as its annotation processor writes it;
 * the open-helper delegate (tables, drop, open, schema check) is SeparatedDbSchemaDelegate.
 */
public final class TSSeparatedDB_Impl extends RoomDatabase {
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // One identical string is both the identity hash and the legacy hash that RoomOpenHelper
        // checks against the stored value on open.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new SeparatedDbSchemaDelegate(this),
            "0f623429f3fefec1bdbb6deaaceb0262", "0f623429f3fefec1bdbb6deaaceb0262");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    /** For the open-helper delegate (another package): the opened handle and the invalidation tracker. */
    public void setDatabase(SupportSQLiteDatabase db) {
        // Sets the protected handle that RoomDatabase's queries and transactions use, so it has to
        // be set before them.
        mDatabase = db;
    }

    public void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    public List<? extends Callback> getCallbacks() {
        return mCallbacks;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views mapped, invalidation is reported for these four tables
        // only.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cloud_issue_chances", "issue_renew_infos", "new_god_et_infos", "using_chances");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        // Room's main-thread check above runs before the writable database is opened.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `cloud_issue_chances`");
            db.execSQL("DELETE FROM `issue_renew_infos`");
            db.execSQL("DELETE FROM `new_god_et_infos`");
            db.execSQL("DELETE FROM `using_chances`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even if a delete failed, after endTransaction. It flushes the WAL so that
            // VACUUM, which cannot run inside a transaction, can compact the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
