/*
 * Room database over six test-solution tables. createOpenHelper wraps InstanceDbSchemaDelegate in
 * a RoomOpenHelper and hands it to the configured SQLite factory. The public methods below let
 * that delegate, which lives in another package, store the opened handle and start invalidation
 * tracking. The tracker watches the same six tables that clearAllTables empties.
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

import app.room.schema.InstanceDbSchemaDelegate;

/**
 * Room's implementation of the test-solution instance database, as its annotation processor writes it;
 * the open-helper delegate (tables, drop, open, schema check) is InstanceDbSchemaDelegate.
 */
public final class TSInstanceDB_Impl extends RoomDatabase {
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The same string is passed as both the identity hash and the legacy hash, which
        // RoomOpenHelper compares with the hash stored in the database when it opens it.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new InstanceDbSchemaDelegate(this),
            "19795e483bf0bc324a4f747bfc73a520", "19795e483bf0bc324a4f747bfc73a520");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    /** For the open-helper delegate (another package): the opened handle and the invalidation tracker. */
    public void setDatabase(SupportSQLiteDatabase db) {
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
        // The two empty maps mean no shadow tables and no views, so only these six table names are
        // observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "app_forever_issue_chances", "client_et_metas", "default_issue_chances", "et_infos", "issue_et_metas", "issue_metas");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The deletes run in one transaction, so they either all commit or none do.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `app_forever_issue_chances`");
            db.execSQL("DELETE FROM `client_et_metas`");
            db.execSQL("DELETE FROM `default_issue_chances`");
            db.execSQL("DELETE FROM `et_infos`");
            db.execSQL("DELETE FROM `issue_et_metas`");
            db.execSQL("DELETE FROM `issue_metas`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint moves the WAL pages into the main file before VACUUM rebuilds
            // it. VACUUM is skipped while a transaction is still open, because SQLite refuses to
            // run it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
