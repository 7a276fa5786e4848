package app.avatar;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.elmerio.selvolix.coin.db.PurchaseDbInfo;

/**
 * Reads purchase rows for a live data of PurchaseDb's purchase dao; kind 0 serves the sticker rows,
 * 1 every row: both run the query they are given the same way.
 */
public final class PurchaseQueryCallable implements Callable<List<PurchaseDbInfo>> {
    public final ViewBindingHolder dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public PurchaseQueryCallable(ViewBindingHolder dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<PurchaseDbInfo> call() {
        RoomDatabase roomDatabase = (RoomDatabase) dao.first;
        Cursor cursor = roomDatabase.query(query);
        try {
            int unitTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_type");
            int unitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            List<PurchaseDbInfo> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String unitType = cursor.isNull(unitTypeIndex) ? null : cursor.getString(unitTypeIndex);
                String unitId = cursor.isNull(unitIdIndex) ? null : cursor.getString(unitIdIndex);
                PurchaseDbInfo purchaseDbInfo = new PurchaseDbInfo(unitType, unitId);
                purchaseDbInfo.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                rows.add(purchaseDbInfo);
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // The live data reruns the query on every change, so the pooled query is released only here.
        query.release();
        super.finalize();
    }
}
