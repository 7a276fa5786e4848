/*
 * Opens the event database and starts one background looper thread when the class is first used;
 * dbHandler posts work onto that thread.
 */
package app.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.di.BaseApplication;

public abstract class Database {

    public static final SQLiteDatabase database;
    public static final Handler dbHandler;

    static {
        // BaseApplication's context must be ready before anything touches this class.
        Context context = BaseApplication.getContext();
        EventDatabaseHelper dbHelper = new EventDatabaseHelper(context, "database.db", null, 1);
        // The database is opened on whichever thread first loads the class.
        database = dbHelper.getWritableDatabase();
        HandlerThread thread = new HandlerThread("DataBaseThread", -4);
        thread.start();
        Looper looper = thread.getLooper();
        dbHandler = new Handler(looper);
    }

    /** database under the name AnalyticsEvent uses. */
    public static final SQLiteDatabase db = database;
}
