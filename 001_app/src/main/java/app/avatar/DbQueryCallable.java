/*
 * Runs one of three background jobs, chosen by the type set at construction. Type 0 maps a Room
 * query over video unlock rows into a list of VideoUnlockDbInfo. Type 1 runs a compression request
 * and reports the outcome to a listener. Any other type maps a query over uuid rows into
 * ZalbeTecDbInfo objects. The query constructor takes its type from the caller, while the listener
 * constructor always sets type 1. For the query types, the source supplies the RoomDatabase and
 * the payload holds the query that finalize releases.
 */
package app.avatar;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.compression.CompressionListener;
import app.compression.CompressionLog;
import app.core.BindingCallback;
import app.coin.ui.CoinPresenter;
import app.engine.CompressionEngine;
import app.media.CompressionRequest;
import app.ui.binding.BindingHolder;
import mobi.elmerio.selvolix.coin.db.VideoUnlockDbInfo;
import mobi.elmerio.selvolix.zalbetec.repo.localdb.ZalbeTecDbInfo;

public final class DbQueryCallable implements Callable {
    /**
     * Selects the branch in both call and finalize: 0 and every value other than 1 run a query,
     * but finalize releases the query only for 0 and 2.
     */
    public final int type;
    public final Object source;
    public final Object payload;

    public DbQueryCallable(Object poseEntry, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.source = poseEntry;
        this.payload = roomSQLiteQuery;
    }

    @Override
    public void finalize() throws Throwable {
        // For types 0 and 2 the query is released and super.finalize is skipped; every other type
        // goes straight to the superclass.
        switch (this.type) {
            case 0:
            case 2: {
                ((RoomSQLiteQuery) this.payload).release();
                return;
            }
            default: {
                super.finalize();
            }
        }
    }

    public DbQueryCallable(BindingCallback bindingCallback, CompressionRequest request) {
        this.type = 1;
        this.payload = bindingCallback;
        this.source = request;
    }

    @Override
    public final Object call() throws InterruptedException {
        switch (this.type) {
            case 0: {
                Object object;
                // The database comes from the source's target field, so the source must be a
                // PoseEntry whose target is a RoomDatabase, or this cast throws.
                RoomDatabase roomDatabase = (RoomDatabase) ((PoseEntry) this.source).target;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.payload;
                Cursor cursor = roomDatabase.query(roomSQLiteQuery);
                try {
                    // Column indexes are resolved once, before the loop; if a column is missing
                    // from the result this throws before any row is read, and the finally block
                    // still closes the cursor.
                    int unitTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_type");
                    int unitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_id");
                    int unlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_state");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // Sized to the row count; an empty result yields an empty list, never null.
                    object = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each nullable column maps SQL NULL to a Java null rather than a default,
                        // so a row with no unlock_state gives a null Integer.
                        String unitType = cursor.isNull(unitTypeIndex) ? null : cursor.getString(unitTypeIndex);
                        String unitId = cursor.isNull(unitIdIndex) ? null : cursor.getString(unitIdIndex);
                        Integer unlockState = cursor.isNull(unlockStateIndex) ? null : Integer.valueOf(cursor.getInt(unlockStateIndex));
                        VideoUnlockDbInfo videoUnlockDbInfo = new VideoUnlockDbInfo(unitType, unitId, unlockState);
                        // The id is set after construction because the VideoUnlockDbInfo
                        // constructor does not take it.
                        videoUnlockDbInfo.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        ((List) object).add(videoUnlockDbInfo);
                    }
                }
                finally {
                    // Closing here covers both a normal finish and an exception thrown from the
                    // mapping loop.
                    cursor.close();
                }
                return object;
            }
            case 1: {
                CompressionListener listener = (CompressionListener) this.payload;
                try {
                    // A new engine is built on each call, and onCompleted fires only if run
                    // returns without throwing.
                    CompressionEngine engine = new CompressionEngine(new BindingHolder(this, 26));
                    engine.run((CompressionRequest) this.source);
                    listener.onCompleted();
                }
                catch (Throwable throwable) {
                    // Look through the cause chain for an interruption.
                    boolean bl = throwable instanceof InterruptedException;
                    Throwable throwable2 = throwable;
                    // Walks the cause chain until it finds an InterruptedException, runs out of
                    // causes, or reaches a throwable that is its own cause, which stops an endless
                    // loop. For example, a RuntimeException wrapping an InterruptedException sets
                    // bl on the first step, so the job counts as canceled.
                    while (!bl && throwable2.getCause() != null && !throwable2.getCause().equals(throwable2)) {
                        Throwable throwable3 = throwable2.getCause();
                        throwable2 = throwable3;
                        if (!(throwable3 instanceof InterruptedException)) continue;
                        bl = true;
                    }
                    // A cancellation logs the interrupted throwable found in the chain, calls
                    // onCanceled and returns null without rethrowing.
                    if (bl) {
                        CompressionLog.logger.log(1, "Compression canceled.", throwable2);
                        listener.onCanceled();
                        return null;
                    }
                    // Both remaining paths log the original throwable, call onFailed and rethrow
                    // it; they differ only in the log message.
                    if (throwable instanceof RuntimeException) {
                        CompressionLog.logger.log(3, "Fatal error while compressing, this might be invalid format or bug in engine or Android.", throwable);
                        listener.onFailed(throwable);
                        throw throwable;
                    }
                    CompressionLog.logger.log(3, "Unexpected error while compressing", throwable);
                    listener.onFailed(throwable);
                    throw throwable;
                }
                return null;
            }
            default: {
                Object object;
                RoomDatabase roomDatabase = (RoomDatabase) ((CoinPresenter) this.source).host;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.payload;
                Cursor cursor = roomDatabase.query(roomSQLiteQuery);
                try {
                    // Same mapping pattern as the first branch, but for rows with uuid and _id
                    // columns.
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    object = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(n) ? null : cursor.getString(n);
                        ZalbeTecDbInfo zalbeTecDbInfo = new ZalbeTecDbInfo(string);
                        // _id is read as a plain int, without the null check that uuid gets.
                        zalbeTecDbInfo.id = cursor.getInt(n3);
                        ((List) object).add(zalbeTecDbInfo);
                    }
                }
                finally {
                    cursor.close();
                }
                return object;
            }
        }
    }
}
