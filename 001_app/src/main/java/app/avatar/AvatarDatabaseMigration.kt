/*
 * Runs one schema step of the avatar database, chosen by the version argument rather than by the
 * from and to versions Room passes on. Step 0 creates the profile, purchase and video unlock
 * tables, and step 1 adds two subscription columns to profile. Any other value rebuilds the
 * avatars table with two added JSON columns.
 */
package app.avatar

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * fromVersion and toVersion go only to Room's Migration, and version alone picks the branch in
 * migrate. So a migration built with 5 runs the rebuild branch whatever its from and to are.
 */
class AvatarDatabaseMigration(fromVersion: Int, toVersion: Int, @JvmField val version: Int) :
    Migration(fromVersion, toVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `subscribe` INTEGER, `total_coin` INTEGER)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchase` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `unit_type` TEXT, `unit_id` TEXT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `video_unlock` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `unit_type` TEXT, `unit_id` TEXT, `unlock_state` INTEGER)")
            }
            1 -> {
                // ALTER TABLE ADD COLUMN fails if the column already exists, so this step must run
                // once, on a profile table that lacks both columns. Existing rows get NULL in
                // both.
                database.execSQL("ALTER TABLE `profile` ADD COLUMN `subscribe_pro_clothes` INTEGER")
                database.execSQL("ALTER TABLE `profile` ADD COLUMN `subscribe_no_ads` INTEGER")
            }
            else -> {
                // IF NOT EXISTS lets the copy below run on a database that never had avatars. The
                // table is then empty and the copy moves no rows.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS avatars (\n" +
                        "    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        "    uuid TEXT,\n" +
                        "    style INTEGER,\n" +
                        "    gender INTEGER,\n" +
                        "    update_time LONG,\n" +
                        "    units_json TEXT,\n" +
                        "    clothes_json TEXT,\n" +
                        "    selected_time LONG\n" +
                        ")"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS extra (\n" +
                        "    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        "    data_key TEXT,\n" +
                        "    data_value TEXT\n" +
                        ")"
                )

                // SQLite cannot change a column's type in place, so the table is rebuilt: the two
                // time columns become INTEGER and the two color JSON columns are added.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS new_avatars (\n" +
                        "    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        "    uuid TEXT,\n" +
                        "    style INTEGER,\n" +
                        "    gender INTEGER,\n" +
                        "    update_time INTEGER,\n" +
                        "    units_json TEXT,\n" +
                        "    clothes_json TEXT,\n" +
                        "    selected_time INTEGER,\n" +
                        "    clothes_color_json TEXT,\n" +
                        "    unit_clothes_color_json TEXT\n" +
                        ")"
                )

                // Rows keep their _id, so references by id stay valid. The two color columns start
                // NULL for every copied row.
                database.execSQL("INSERT INTO new_avatars (_id, uuid, style, gender, update_time, units_json, clothes_json, selected_time)\n" +
                    "SELECT _id, uuid, style, gender, update_time, units_json, clothes_json, selected_time FROM avatars")


                // The drop must follow the copy. The rename then gives the new table the old name
                // that the app queries.
                database.execSQL("DROP TABLE avatars")
                database.execSQL("ALTER TABLE new_avatars RENAME TO avatars")
            }
        }
    }
}
