/*
 * Sends a batch of count events through AnalyticsLogger when invoked, each under the key "Count"
 * with a string value. The avatar count goes out every time. The purchase, coin and photo-save
 * counts go out only when CoinViewModel reports no active VIP. The two purchase counts come from
 * blocking Room queries on the purchase table, split on whether unit_type is 'sticker'.
 */
package app.analytics

import adutil.AdUtils
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.coin.price.CoinViewModel
import app.coin.price.PurchaseStore
import app.prefs.PreferenceUtils
import app.sticker.ui.AvatarRepository
import app.collect.MapUtils
import app.avatar.ViewBindingHolder

object AfterDayStatsAction : () -> Unit {
    override fun invoke() {
        app.dispatch3.AnalyticsLogger.logEvent("App_After24h_Avatar_Count", "Count", AvatarRepository.getInstance().avatarCount.toString())
        if (!CoinViewModel.getInstance().isVipActive) {
            run {
                CoinViewModel.getInstance()
                val purchaseDao = PurchaseStore.getDatabase().purchaseDao()
                // Rows whose unit_type is NULL match neither this filter nor the sticker one,
                // since a comparison with NULL is never true in SQL.
                val query: RoomSQLiteQuery =
                    RoomSQLiteQuery.acquire("SELECT COUNT(_id) FROM purchase WHERE unit_type != 'sticker'", 0)
                val database: RoomDatabase = purchaseDao.database as RoomDatabase
                // The query below runs synchronously, so Room's check throws if this is reached
                // from inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = database.query(query)
                val clothesCount: Int = try {
                    // COUNT always yields exactly one row; the 0 fallback only covers a cursor
                    // with no rows.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    // Closing the cursor and returning the query to Room's pool run even if
                    // reading fails, and any exception still propagates after this cleanup.
                    cursor.close()
                    query.release()
                }
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_After24h_Clothes_Count", "Count",
                    clothesCount.toString()
                )
            }
            kotlin.run {
                CoinViewModel.getInstance()
                val purchaseDao = PurchaseStore.getDatabase().purchaseDao()
                val query: RoomSQLiteQuery =
                    RoomSQLiteQuery.acquire("SELECT COUNT(_id) FROM purchase WHERE unit_type = 'sticker'", 0)
                val database: RoomDatabase = purchaseDao.database as RoomDatabase
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = database.query(query)
                val stickerCount: Int = try {
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.release()
                }
                app.dispatch3.AnalyticsLogger.logEvent(
                    "App_After24h_Sticker_Count", "Count",
                    stickerCount.toString()
                )
            }
            app.dispatch3.AnalyticsLogger.logEvent("App_After24h_Coins_Count", "Count", AdUtils.getCoinRange())
            app.dispatch3.AnalyticsLogger.logEvent(
                "App_After24h_PhotoSave_Count", "Count", "" + PreferenceUtils.getInt(
                    0,
                    "PhotoEdit", "PhotoEditSaveCount"
                )
            )
        }
    }
}

// The purchase dao keeps its Room database in first
private val ViewBindingHolder.database get() = first
