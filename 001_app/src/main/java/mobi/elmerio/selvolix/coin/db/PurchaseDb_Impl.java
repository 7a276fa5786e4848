/*
 * Supplies PurchaseDb's Room plumbing: createOpenHelper wraps PurchaseDbOpenDelegate in a
 * RoomOpenHelper and builds the SQLite helper from the configured factory, the invalidation
 * tracker watches the three tables, and each DAO accessor builds its DAO on first use and then
 * reuses it. When the database opens, the delegate calls initOpened to store the handle and start
 * the tracker, and it reads the registered callbacks through getCallbacks. clearAllTables empties
 * all three tables in one transaction. No type converters, auto-migration specs or auto-migrations
 * are declared.
 */
package mobi.elmerio.selvolix.coin.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.avatar.AvatarHelper;
import app.avatar.DbInsertAdapter;
import app.avatar.PoseEntry;
import app.avatar.PurchaseDbOpenDelegate;
import app.avatar.ViewBindingHolder;

/**
 * Room's implementation of PurchaseDb, as its annotation processor writes it; the open-helper
 * delegate (tables, drop, open, schema check) is PurchaseDbOpenDelegate.
 */
public final class PurchaseDb_Impl extends PurchaseDb {
    /**
     * Volatile so that a thread passing the unlocked null check in an accessor sees a fully built
     * DAO. The synchronized re-check ensures only one instance is ever stored.
     */
    private volatile AvatarHelper _profileDao;
    private volatile ViewBindingHolder _purchaseDao;
    private volatile PoseEntry _videoUnlockDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The same string is passed as both the identity hash and the legacy hash. RoomOpenHelper
        // compares it with the hash stored in an existing database when that database opens.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new PurchaseDbOpenDelegate(this),
            "59f9b1adc5827a3308ec28aaf9dd6d9a", "59f9b1adc5827a3308ec28aaf9dd6d9a");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build();
        // The configured factory picks the SQLite implementation, and the file name is config.name
        // ("purchase_db" from PurchaseDb.getConn).
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    /** For PurchaseDbOpenDelegate (another package): the opened handle and the invalidation tracker. */
    public void initOpened(SupportSQLiteDatabase db) {
        // Sets RoomDatabase's protected handle and starts change tracking on it. A delegate in
        // another package cannot reach either of these directly.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /**
     * Exposes the protected callback list so the delegate can pass create and open events on to
     * the builder's callbacks.
     */
    public List<? extends Callback> getCallbacks() {
        return mCallbacks;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The empty shadow-table and view maps mean only these three plain tables are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "profile", "purchase", "video_unlock");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless allowMainThreadQueries was set, which
        // PurchaseDb.getConn does.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `profile`");
            db.execSQL("DELETE FROM `purchase`");
            db.execSQL("DELETE FROM `video_unlock`");
            setTransactionSuccessful();
        } finally {
            // Ending the transaction first lets the WAL checkpoint flush the deletes. VACUUM runs
            // only when no outer transaction is still open, because SQLite refuses VACUUM inside
            // one.
            endTransaction();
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
        // Each DAO is registered with an empty converter list.
        converters.put(AvatarHelper.class, Collections.<Class<?>>emptyList());
        converters.put(ViewBindingHolder.class, Collections.<Class<?>>emptyList());
        converters.put(PoseEntry.class, Collections.<Class<?>>emptyList());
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
    public AvatarHelper profileDao() {
        // Once the DAO exists, this fast path avoids taking the lock.
        if (_profileDao != null) {
            return _profileDao;
        }
        synchronized (this) {
            if (_profileDao == null) {
                _profileDao = new AvatarHelper(this);
            }
            return _profileDao;
        }
    }

    @Override
    public ViewBindingHolder purchaseDao() {
        if (_purchaseDao != null) {
            return _purchaseDao;
        }
        synchronized (this) {
            if (_purchaseDao == null) {
                _purchaseDao = new ViewBindingHolder(this);
            }
            return _purchaseDao;
        }
    }

    @Override
    public PoseEntry videoUnlockDao() {
        if (_videoUnlockDao != null) {
            return _videoUnlockDao;
        }
        synchronized (this) {
            if (_videoUnlockDao == null) {
                // Unlike the other two DAOs, this one is also given an insert adapter tied to this
                // database.
                _videoUnlockDao = new PoseEntry(this, new DbInsertAdapter(this, 2));
            }
            return _videoUnlockDao;
        }
    }
}
