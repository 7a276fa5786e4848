/*
 * Static access to a single lazily built avatar database, plus a row count over its avatars table.
 */
package app.sticker.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Lazy;
import mobi.elmerio.libmoji.db.AvatarDB;

import app.core.AppUtils;

public abstract class AvatarDbProvider2 {

  public static final Lazy databaseLazy = AppUtils
          .INSTANCE.createSynchronizedLazy(AvatarDbProvider.instance);

  public static int countAvatars() {
    AvatarDao dao = getDatabase().avatarDao();
    // Pooled Room query object; the finally block releases it back to the pool even if reading
    // throws.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(_id) FROM avatars", 0);
    RoomDatabase database = (RoomDatabase) dao.database;
    // Throws if called on the main thread, so counting must happen on a background thread.
    database.assertNotMainThread();
    Cursor cursor = database.query(query);
    try {
      // COUNT returns one row, so the 0 fallback applies only if the cursor comes back empty.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      query.release();
    }
  }

  public static AvatarDB getDatabase() {
    return (AvatarDB)databaseLazy.getValue();
  }
}
