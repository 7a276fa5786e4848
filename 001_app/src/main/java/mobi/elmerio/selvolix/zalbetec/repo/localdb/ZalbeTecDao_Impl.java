/*
 * Implements the diy_sticker data access on a RoomDatabase. Insert and delete each run inside
 * their own transaction, and getAll returns LiveData that reruns its query whenever the table is
 * marked changed. The constructor builds the insertion adapter once, and every insert shares it.
 * getAll's acquired query object lives as long as its Callable does.
 */
package mobi.elmerio.selvolix.zalbetec.repo.localdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of ZalbeTecDao, as its annotation processor writes it.
 */
public final class ZalbeTecDao_Impl implements ZalbeTecDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ZalbeTecDbInfo> __insertionAdapterOfZalbeTecDbInfo;

    public ZalbeTecDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfZalbeTecDbInfo = new EntityInsertionAdapter<ZalbeTecDbInfo>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes an insert with an existing _id fail. nullif turns an id of 0 into
                // NULL so SQLite assigns the next autoincrement key; for example, a new
                // ZalbeTecDbInfo with id 0 gets 1 in an empty table.
                return "INSERT OR ABORT INTO `diy_sticker` (`uuid`,`_id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ZalbeTecDbInfo entity) {
                statement.bindString(1, entity.getUuid());
                statement.bindLong(2, entity.id);
            }
        };
    }

    @Override
    public void insert(ZalbeTecDbInfo info) {
        // Room rejects this blocking call inside a suspending transaction. The begin,
        // mark-successful and end steps commit the row only if insert returned without throwing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZalbeTecDbInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String uuid) {
        __db.assertNotSuspendingTransaction();
        // The statement is compiled on every call, with the uuid as its only argument; a uuid that
        // matches no row deletes nothing.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM diy_sticker WHERE uuid = ?");
        _stmt.bindString(1, uuid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ZalbeTecDbInfo>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM diy_sticker", 0);
        // Watches only diy_sticker, and false means the query runs without a surrounding
        // transaction. Each change to the table reruns call on Room's query executor, and the
        // LiveData then delivers the new list.
        return __db.getInvalidationTracker().createLiveData(new String[] {"diy_sticker"}, false, new Callable<List<ZalbeTecDbInfo>>() {
            @Override
            public List<ZalbeTecDbInfo> call() throws Exception {
                // Each run opens a fresh cursor, and the finally block closes it even when
                // getColumnIndexOrThrow throws because a column is missing.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final List<ZalbeTecDbInfo> _result = new ArrayList<ZalbeTecDbInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ZalbeTecDbInfo _item = new ZalbeTecDbInfo(_cursor.getString(_cursorIndexOfUuid));
                        // The constructor takes only the uuid, so the row's key is assigned here
                        // afterwards.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The LiveData may rerun the query at any time, so the acquired query goes back to
                // Room's pool only when this Callable is garbage-collected.
                _statement.release();
            }
        });
    }
}
