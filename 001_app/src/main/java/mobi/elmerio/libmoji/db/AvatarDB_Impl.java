/*
 * Room's generated database for AvatarDB. It builds the SQLite open helper from the configuration
 * Room passes in and hands schema work to AvatarDbCallback. It tracks changes to the avatars and
 * extra tables. Each DAO is created lazily, only once, under the instance lock. AvatarDbCallback
 * has to call initOpened when the database opens, before anything relies on invalidation tracking.
 */
package mobi.elmerio.libmoji.db;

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

import app.sticker.ui.AvatarDao;
import app.sticker.ui.AvatarDbCallback;
import app.sticker.ui.ExtraDao;

/**
 * Room's implementation of AvatarDB, as its annotation processor writes it; the open-helper
 * delegate (tables, drop, open, schema check) is AvatarDbCallback.
 */
public final class AvatarDB_Impl extends AvatarDB {
    /**
     * These are volatile so the double-checked reads in avatarDao and extraDao see a DAO that is
     * fully built.
     */
    private volatile AvatarDao _avatarDao;
    private volatile ExtraDao _extraDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper compares the stored schema hash with this one when the database opens.
        // The same value is passed as both the identity hash and the legacy hash.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new AvatarDbCallback(this),
            "7c00709f2278fbc630cbed0881dfa5e3", "7c00709f2278fbc630cbed0881dfa5e3");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    /** For AvatarDbCallback (another package): the opened handle and the invalidation tracker. */
    public void initOpened(SupportSQLiteDatabase db) {
        // The open database handle must be set before the tracker is initialised, because the
        // tracker installs its triggers on this same handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public List<? extends Callback> getCallbacks() {
        return mCallbacks;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Only avatars and extra
        // are observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "avatars", "extra");
    }

    @Override
    public void clearAllTables() {
        // This throws when called on the main thread, unless main-thread queries were allowed in
        // the configuration.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction, so a failure part-way leaves both
            // untouched.
            beginTransaction();
            db.execSQL("DELETE FROM `avatars`");
            db.execSQL("DELETE FROM `extra`");
            setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws, and it rolls back unless
            // setTransactionSuccessful was reached.
            endTransaction();
            // The WAL checkpoint writes the deletions into the main file. VACUUM then shrinks that
            // file, but only outside a transaction, since SQLite rejects VACUUM inside one.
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
        // Neither DAO needs a type converter.
        converters.put(AvatarDao.class, Collections.<Class<?>>emptyList());
        converters.put(ExtraDao.class, Collections.<Class<?>>emptyList());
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
    public AvatarDao avatarDao() {
        // The fast path skips the lock once the DAO exists. The second null check under the lock
        // stops two threads from each creating one.
        if (_avatarDao != null) {
            return _avatarDao;
        }
        synchronized (this) {
            if (_avatarDao == null) {
                _avatarDao = new AvatarDao(this);
            }
            return _avatarDao;
        }
    }

    @Override
    public ExtraDao extraDao() {
        if (_extraDao != null) {
            return _extraDao;
        }
        synchronized (this) {
            if (_extraDao == null) {
                _extraDao = new ExtraDao(this);
            }
            return _extraDao;
        }
    }
}
