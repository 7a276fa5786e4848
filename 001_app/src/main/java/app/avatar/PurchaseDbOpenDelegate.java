package app.avatar;

import androidx.core.view.accessibility.a_2;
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
    public final PurchaseDb_Impl db;

    public PurchaseDbOpenDelegate(PurchaseDb_Impl db) {
        // Version 3 is the schema version Room compares with the stored user_version to decide
        // whether to create, migrate or open.
        super(3);
        this.db = db;
    }

    // Creates the schema and stores the identity hash.
    @Override
    public final void a(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each table keeps an autoincrement `_id` key; every other column is nullable, which the
        // validation in f expects.
        supportSQLiteDatabase.f("CREATE TABLE IF NOT EXISTS `profile` (`subscribe` INTEGER, `total_coin` INTEGER, `subscribe_pro_clothes` INTEGER, `subscribe_no_ads` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        supportSQLiteDatabase.f("CREATE TABLE IF NOT EXISTS `purchase` (`unit_type` TEXT, `unit_id` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        supportSQLiteDatabase.f("CREATE TABLE IF NOT EXISTS `video_unlock` (`unit_type` TEXT, `unit_id` TEXT, `unlock_state` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        supportSQLiteDatabase.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored hash with the one it expects on open; if the schema below
        // changes without this hash changing, the check fails or misses the change.
        supportSQLiteDatabase.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59f9b1adc5827a3308ec28aaf9dd6d9a')");
    }

    // Drops all tables.
    @Override
    public final void b(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.f("DROP TABLE IF EXISTS `profile`");
        supportSQLiteDatabase.f("DROP TABLE IF EXISTS `purchase`");
        supportSQLiteDatabase.f("DROP TABLE IF EXISTS `video_unlock`");
        // The callback list may be null when no callbacks were registered, so each loop here
        // checks for null first.
        List list = this.db.g;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    // Called after the database has been created.
    @Override
    public final void c() {
        List list = this.db.g;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    // Called when the database is opened.
    @Override
    public final void d(SupportSQLiteDatabase supportSQLiteDatabase) {
        PurchaseDb_Impl purchaseDb_Impl = this.db;
        // The open database is stored on the owner before k runs and before the callbacks, so
        // anything they trigger can already use it.
        purchaseDb_Impl.a = supportSQLiteDatabase;
        purchaseDb_Impl.k(supportSQLiteDatabase);
        List list = purchaseDb_Impl.g;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).a(supportSQLiteDatabase);
            }
        }
    }

    // Runs before a migration.
    @Override
    public final void e(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Runs before migrations and recreation on the same database.
        DBUtil.a(supportSQLiteDatabase);
    }

    // Checks that the tables on disk match the expected schema.
    @Override
    public final RoomOpenHelper.ValidationResult f(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each expected table is built here and compared with what SQLite reports; the first
        // mismatch returns failure with both layouts in the message.
        HashMap hashMap = new HashMap(5);
        hashMap.put("subscribe", new TableInfo.Column(0, "subscribe", "INTEGER", null, false, 1));
        hashMap.put("total_coin", new TableInfo.Column(0, "total_coin", "INTEGER", null, false, 1));
        hashMap.put("subscribe_pro_clothes", new TableInfo.Column(0, "subscribe_pro_clothes", "INTEGER", null, false, 1));
        hashMap.put("subscribe_no_ads", new TableInfo.Column(0, "subscribe_no_ads", "INTEGER", null, false, 1));
        // `_id` is column 1 of the primary key; no foreign keys are expected, hence the empty set.
        TableInfo tableInfo = new TableInfo("profile", hashMap, a_2.q(hashMap, "_id", new TableInfo.Column(1, "_id", "INTEGER", null, false, 1), 0), new HashSet(0));
        TableInfo found = TableInfo.a(supportSQLiteDatabase, "profile");
        if (!tableInfo.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, a_2.j("profile(mobi.elmerio.selvolix.coin.db.ProfileDbInfo).\n Expected:\n", tableInfo, "\n Found:\n", found));
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("unit_type", new TableInfo.Column(0, "unit_type", "TEXT", null, false, 1));
        hashMap2.put("unit_id", new TableInfo.Column(0, "unit_id", "TEXT", null, false, 1));
        TableInfo tableInfo2 = new TableInfo("purchase", hashMap2, a_2.q(hashMap2, "_id", new TableInfo.Column(1, "_id", "INTEGER", null, false, 1), 0), new HashSet(0));
        TableInfo found2 = TableInfo.a(supportSQLiteDatabase, "purchase");
        if (!tableInfo2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, a_2.j("purchase(mobi.elmerio.selvolix.coin.db.PurchaseDbInfo).\n Expected:\n", tableInfo2, "\n Found:\n", found2));
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("unit_type", new TableInfo.Column(0, "unit_type", "TEXT", null, false, 1));
        hashMap3.put("unit_id", new TableInfo.Column(0, "unit_id", "TEXT", null, false, 1));
        hashMap3.put("unlock_state", new TableInfo.Column(0, "unlock_state", "INTEGER", null, false, 1));
        TableInfo tableInfo3 = new TableInfo("video_unlock", hashMap3, a_2.q(hashMap3, "_id", new TableInfo.Column(1, "_id", "INTEGER", null, false, 1), 0), new HashSet(0));
        TableInfo found3 = TableInfo.a(supportSQLiteDatabase, "video_unlock");
        // Only when all three tables match is the result valid with no message.
        return !tableInfo3.equals(found3) ? new RoomOpenHelper.ValidationResult(false, a_2.j("video_unlock(mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo).\n Expected:\n", tableInfo3, "\n Found:\n", found3)) : new RoomOpenHelper.ValidationResult(true, null);
    }
}
