/*
 * Creates the schema for a single event table when the database is first made; upgrades to a newer
 * version leave existing tables and rows as they are.
 */
package app.sync

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class EventDatabaseHelper(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) :
        SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        // All four columns are text and not null, so each insert must supply every value,
        // including event_time.
        db.execSQL(
                "create table event(" +
                        "event_id varchar(32) not null," +
                        "event_name varchar(10) not null, " +
                        "event_time varchar(20) not null, " +
                        "event_parameter varchar(128) not null" +
                        ")"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Do nothing
    }
}
