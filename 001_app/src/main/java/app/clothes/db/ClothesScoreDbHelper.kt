/*
 * Creates the app's shared SQLite database and, in it, a table of ten integer style and season
 * scores per clothing item, keyed by a text id. The companion's get() builds the helper once from
 * the application context, so every caller shares one instance and its connections.
 */
package app.clothes.db

import app.di.BaseApplication

class ClothesScoreDbHelper(
    context: android.content.Context?,
    name: String?,
    factory: android.database.sqlite.SQLiteDatabase.CursorFactory?,
    version: Int
) : android.database.sqlite.SQLiteOpenHelper(
    context,
    name,
    factory,
    version
) {
    override fun onCreate(db: android.database.sqlite.SQLiteDatabase) {
        // IF NOT EXISTS keeps this statement harmless if the table is already present. The column
        // names must match those ClothesScoreRepo.readClothesScore looks up by name.
        db.execSQL(
            buildString {
                append("CREATE TABLE IF NOT EXISTS ")
                append("clothes_score_info")
                append(" (")
                // As the primary key, a second row with the same clothes_id is rejected.
                append("clothes_id TEXT PRIMARY KEY, ")
                append("clothes_type TEXT , ")
                append("artsy INTEGER , ")
                append("sexy INTEGER , ")
                append("casual INTEGER , ")
                append("formal INTEGER , ")
                append("chic INTEGER , ")
                append("sporty INTEGER , ")
                append("summer INTEGER , ")
                append("winter INTEGER , ")
                append("special INTEGER , ")
                append("elegant INTEGER")
                append(");")
            }
        )
    }

    override fun onUpgrade(
        db: android.database.sqlite.SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
    }

    companion object {
        @Volatile
        private var instance: ClothesScoreDbHelper? = null

        /**
         * 获取单例
         */
        fun get(): ClothesScoreDbHelper {
            // @Volatile lets a finished assignment be seen without the lock. The second null check
            // inside synchronized stops two threads that both saw null from building two helpers.
            return instance ?: synchronized(this) {
                instance ?: ClothesScoreDbHelper(
                    BaseApplication.getApplication(),
                    "game.db",
                    null,
                    1
                ).also {
                    instance = it
                }
            }
        }
    }
}
