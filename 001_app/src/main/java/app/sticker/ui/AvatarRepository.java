/*
 * Reads and writes avatar rows and the selected-avatar setting, converting between the nullable
 * table rows and AvatarRecord. Static getters query the database directly, while the lazily
 * created singleton keeps a LiveData count of avatars that saveAvatar refreshes after each write.
 * The inline queries assert they are off the main thread, so callers must run them from a
 * background thread. getSelectedAvatar first looks up the uuid stored in extra and, if that avatar
 * no longer exists, falls back to the row with the latest selected_time.
 */
package app.sticker.ui;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import app.avatar.AvatarInsertionAdapter;
import mobi.elmerio.libmoji.db.ExtraDbInfo;
import mobi.elmerio.libmoji.db.NullableAvatarDbInfo;

public final class AvatarRepository {

  /**
   * Guards only the creation of instance inside getInstance.
   */
  public static final Object lock = new Object();

  /**
   * Null until the first getInstance call creates it.
   */
  public static AvatarRepository instance;

  /**
   * Seeded with the row count when the singleton is built; saveAvatar posts a fresh count, while
   * deleteAvatar leaves that to its caller.
   */
  public final MutableLiveData<Integer> countLiveData;

  public static AvatarRecord getAvatar(String uuid) {
    AvatarRecord result = null;
    // A null uuid skips the lookup and returns null, as does a uuid with no row.
    if (uuid != null) {
      NullableAvatarDbInfo info = AvatarDbProvider2.getDatabase().avatarDao().findByUuid(uuid);
      if (info != null) {
        result = AvatarDbMapper.INSTANCE.entityFromDbInfo(info);
      }
    }
    return result;
  }

  public static ArrayList<AvatarRecord> getAllAvatars() {
    AvatarDao dao = AvatarDbProvider2.getDatabase().avatarDao();
    // Newest inserts come first, since _id autoincrements.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatars ORDER BY _id DESC", 0);
    RoomDatabase database = (RoomDatabase) dao.database;
    database.assertNotMainThread();
    Cursor cursor = database.query(query);
    ArrayList<NullableAvatarDbInfo> entities;
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws rather
      // than reading the wrong slot.
      int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
      int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
      int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
      int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
      int unitsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "units_json");
      int clothesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clothes_json");
      int selectedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected_time");
      int clothesColorJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clothes_color_json");
      int unitClothesColorJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_clothes_color_json");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
      entities = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
        Integer style = cursor.isNull(styleIndex) ? null : Integer.valueOf(cursor.getInt(styleIndex));
        Integer gender = cursor.isNull(genderIndex) ? null : Integer.valueOf(cursor.getInt(genderIndex));
        Long updateTime = cursor.isNull(updateTimeIndex) ? null : Long.valueOf(cursor.getLong(updateTimeIndex));
        String unitsJson = cursor.isNull(unitsJsonIndex) ? null : cursor.getString(unitsJsonIndex);
        String clothesJson = cursor.isNull(clothesJsonIndex) ? null : cursor.getString(clothesJsonIndex);
        Long selectedTime = cursor.isNull(selectedTimeIndex) ? null : Long.valueOf(cursor.getLong(selectedTimeIndex));
        String clothesColorJson = cursor.isNull(clothesColorJsonIndex) ? null : cursor.getString(clothesColorJsonIndex);
        String unitClothesColorJson = cursor.isNull(unitClothesColorJsonIndex) ? null : cursor.getString(unitClothesColorJsonIndex);
        NullableAvatarDbInfo info = new NullableAvatarDbInfo(uuid, style, gender, updateTime, unitsJson, clothesJson, selectedTime, clothesColorJson, unitClothesColorJson);
        // id is set after construction because the constructor takes only the nine data columns.
        info.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
        entities.add(info);
      }
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      cursor.close();
      query.release();
    }
    // Presized to the number of rows read.
    ArrayList<AvatarRecord> records = new ArrayList<>(entities.size());
    for (NullableAvatarDbInfo info : entities) {
      records.add(AvatarDbMapper.INSTANCE.entityFromDbInfo(info));
    }
    return records;
  }

  public static AvatarRepository getInstance() {
    // The first check skips the lock once the instance exists; the second check inside the lock
    // stops two threads that both saw null from each building one.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new AvatarRepository();
        }
      }
    }

    return instance;
  }

  public static AvatarRecord getSelectedAvatar() {
    ExtraDbInfo extra = AvatarDbProvider2.getDatabase().extraDao().getSelectedAvatarExtra();
    String uuid;
    if (extra != null) {
      uuid = extra.dataValue;
    } else {
      uuid = null;
    }
    // No stored value or an empty string means nothing is selected, and no fallback is tried.
    if (TextUtils.isEmpty(uuid)) {
      return null;
    }
    // A stored uuid whose avatar was deleted returns null here and triggers the fallback below.
    AvatarRecord result = getAvatar(uuid);
    if (result != null) {
      return result;
    }

    // Fall back to the most recently selected avatar
    AvatarDao dao = AvatarDbProvider2.getDatabase().avatarDao();
    // Only one row is needed; on an empty table the cursor has no first row and the method returns
    // null.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatars ORDER BY selected_time DESC LIMIT 1", 0);
    RoomDatabase database = (RoomDatabase) dao.database;
    database.assertNotMainThread();
    Cursor cursor = database.query(query);
    NullableAvatarDbInfo latest;
    try {
      int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
      int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
      int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
      int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
      int unitsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "units_json");
      int clothesJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clothes_json");
      int selectedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected_time");
      int clothesColorJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clothes_color_json");
      int unitClothesColorJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_clothes_color_json");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
      if (cursor.moveToFirst()) {
        String latestUuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
        Integer style = cursor.isNull(styleIndex) ? null : Integer.valueOf(cursor.getInt(styleIndex));
        Integer gender = cursor.isNull(genderIndex) ? null : Integer.valueOf(cursor.getInt(genderIndex));
        Long updateTime = cursor.isNull(updateTimeIndex) ? null : Long.valueOf(cursor.getLong(updateTimeIndex));
        String unitsJson = cursor.isNull(unitsJsonIndex) ? null : cursor.getString(unitsJsonIndex);
        String clothesJson = cursor.isNull(clothesJsonIndex) ? null : cursor.getString(clothesJsonIndex);
        Long selectedTime = cursor.isNull(selectedTimeIndex) ? null : Long.valueOf(cursor.getLong(selectedTimeIndex));
        String clothesColorJson = cursor.isNull(clothesColorJsonIndex) ? null : cursor.getString(clothesColorJsonIndex);
        String unitClothesColorJson = cursor.isNull(unitClothesColorJsonIndex) ? null : cursor.getString(unitClothesColorJsonIndex);
        latest = new NullableAvatarDbInfo(latestUuid, style, gender, updateTime, unitsJson, clothesJson, selectedTime, clothesColorJson, unitClothesColorJson);
        latest.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
      } else {
        latest = null;
      }
    } finally {
      cursor.close();
      query.release();
    }
    return latest != null ? AvatarDbMapper.INSTANCE.entityFromDbInfo(latest) : null;
  }

  public AvatarRepository() {
    // Counts synchronously, so the first getInstance call hits the database and must run off the
    // main thread.
    countLiveData = new MutableLiveData<>(Integer.valueOf(AvatarDbProvider2.countAvatars()));
  }

  public final MutableLiveData<Integer> getCountLiveData() {
    return countLiveData;
  }

  /**
   * Deletes the avatars row with this uuid; the caller publishes the new count.
   */
  public final void deleteAvatar(String uuid) {
    AvatarDao dao = AvatarDbProvider2.getDatabase().avatarDao();
    RoomDatabase database = (RoomDatabase) dao.database;
    database.assertNotMainThread();
    androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement("DELETE FROM avatars WHERE uuid = ?");
    // A null uuid binds NULL, and uuid = NULL matches no row, so nothing is deleted.
    if (uuid == null) statement.bindNull(1); else statement.bindString(1, uuid);
    // The delete runs in its own transaction; without setTransactionSuccessful, endTransaction
    // would roll it back.
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      try {
        statement.close();
      } catch (java.io.IOException ignored) {
        // Nothing further to release.
      }
    }
  }

  public final int getAvatarCount() {
    // Returns the last value delivered to the LiveData; a postValue not yet dispatched to the main
    // thread is not reflected.
    return (Integer) countLiveData.getValue();
  }

  public final void saveAvatar(AvatarRecord avatar) {
    String uuid = avatar.uuid;
    long updateTime = avatar.updateTime;
    int gender = avatar.gender;
    int style = avatar.style;
    String unitsJson = avatar.unitsJson;
    String clothesJson = avatar.clothesJson;
    long selectedTime = avatar.selectedTime;
    String clothesColorJson = avatar.clothesColorJson;
    String unitClothesColorJson = avatar.unitClothesColorJson;
    // The record's primitive fields are boxed into the nullable row type, so saved rows always
    // carry style, gender and both times.
    NullableAvatarDbInfo info = new NullableAvatarDbInfo(uuid, style, gender, updateTime, unitsJson, clothesJson, selectedTime, clothesColorJson, unitClothesColorJson);
    // A null uuid writes nothing, but the count is still republished below.
    if (uuid != null) {
      // Looked up by uuid to choose between inserting a new row and updating the existing one.
      NullableAvatarDbInfo existing = AvatarDbProvider2.getDatabase().avatarDao().findByUuid(uuid);
      if (existing == null) {
        AvatarDao dao = AvatarDbProvider2.getDatabase().avatarDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          ((AvatarInsertionAdapter) dao.insertionAdapter).insert(info);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
      } else {
        // The update adapter binds this id to both SET _id and WHERE _id, so copying it makes the
        // update target the existing row.
        info.id = existing.id;
        AvatarDao dao = AvatarDbProvider2.getDatabase().avatarDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          ((AvatarEntityAdapter) dao.updateAdapter).handle(info);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
      }
    }
    // postValue may be called from the background thread this method runs on; observers receive
    // the new count on the main thread.
    countLiveData.postValue(AvatarDbProvider2.countAvatars());
  }
}
