/*
 * Gives access to the shared clothes-score database and turns score rows into AvatarHelper values.
 * Rows are read by column name, and any read failure yields null instead of an exception.
 */
package app.clothes.db

import android.database.Cursor
import app.avatar.AvatarHelper
import kotlin.random.Random

object ClothesScoreRepo {
    @Volatile
    private var instance: ClothesScoreRepo? = null

    fun randomScore(index: Int): Int {
        // The seed is the current time plus the fourth power of index, so different indexes asked
        // for in the same millisecond get different seeds. For example, index 2 adds 16.
        var hash = System.currentTimeMillis() + index * index * index * index

        // 50 until 150 is the score range for a clothing attribute.
        return Random(hash).nextInt(50, 150)

    }

    /**
     * Goes through ClothesScoreDbHelper.get(), so every caller uses the same open database.
     */
    fun getWritableDb() =
        ClothesScoreDbHelper.get().writableDatabase


    fun readClothesScore(cursor: Cursor): AvatarHelper? {
        return try {
            AvatarHelper(
                cursor.getInt(cursor.getColumnIndexOrThrow("artsy")),
                cursor.getInt(cursor.getColumnIndexOrThrow("sexy")),
                cursor.getInt(cursor.getColumnIndexOrThrow("casual")),
                cursor.getInt(cursor.getColumnIndexOrThrow("formal")),
                cursor.getInt(cursor.getColumnIndexOrThrow("chic")),
                cursor.getInt(cursor.getColumnIndexOrThrow("sporty")),
                cursor.getInt(cursor.getColumnIndexOrThrow("summer")),
                cursor.getInt(cursor.getColumnIndexOrThrow("winter")),
                cursor.getInt(cursor.getColumnIndexOrThrow("special")),
                cursor.getInt(cursor.getColumnIndexOrThrow("elegant"))
            )
        } catch (e: Exception) {
            // A missing column, or a cursor not positioned on a row, ends up here and gives null.
            null
        }
    }

}
