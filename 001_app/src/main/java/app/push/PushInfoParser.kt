/*
 * Builds a PushInfo from WorkManager input Data, reading only text and URL keys so every Bitmap
 * stays null, and checks whether the stored last push time shares the current day.
 */
package app.push

import androidx.work.Data
import app.avatar4.ScreenUtils
import app.prefs.PreferenceUtils

object PushInfoParser {

    fun parsePushInfo(data: Data): PushInfo? {
        // Empty Data, or a missing or empty pushType, yields null, so callers must handle the
        // no-push case.
        if (data == Data.EMPTY) return null
        val pushType = data.getString("pushType") ?: return null
        if (pushType.isEmpty()) return null

        var pushId = data.getString("pushId")
        if (pushId.isNullOrEmpty()) {
            pushId = "PUSH_ID_UNKNOWN"
        }
        // A value stored under another type, such as the Long 5L or the String "5", fails the safe
        // cast and falls back to 100; remote falls back to false the same way.
        val notificationId = (data.keyValueMap["notificationId"] as? Int)
            ?: 100
        val remote = (data.keyValueMap["remote"] as? Boolean)
            ?: false
        return PushInfo(
            pushType = pushType,
            pushId = pushId,
            notificationId = notificationId,
            remote = remote,
            title = data.getString("title"),
            message = data.getString("message"),
            buttonText = data.getString("buttonText"),
            iconBgUrl = data.getString("iconBgUrl"),
            buttonBgUrl = data.getString("buttonBgUrl"),
            pushBgUrl = data.getString("pushBgUrl"),
            jumpTo = data.getString("jumpTo")
        )
    }

    fun isLastPushToday(): Boolean {
        return ScreenUtils.compareDay(
            System.currentTimeMillis(),
            PreferenceUtils.getLong(0L, "Push", "LAST_PUSH_TIME")
        ) == 0
    }
}
