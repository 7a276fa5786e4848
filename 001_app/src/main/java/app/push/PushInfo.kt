package app.push

import android.graphics.Bitmap

/**
 * Mutable holder for one notification; bitmap fields are filled after construction, and defaults
 * match the parser's fallbacks for pushId and notificationId.
 */
data class PushInfo(
    var pushType: String = "PUSH_TYPE_UNKNOWN",
    var pushId: String = "PUSH_ID_UNKNOWN",
    var notificationId: Int = 100,
    var remote: Boolean = false,
    var title: String? = null,
    var message: String? = null,
    var buttonText: String? = null,
    var jumpTo: String? = null,
    var iconBgUrl: String? = null,
    var buttonBgUrl: String? = null,
    var pushBgUrl: String? = null,
    var photo1Url: String? = null,
    var photo2Url: String? = null,
    var iconBgBitmap: Bitmap? = null,
    var buttonBgBitmap: Bitmap? = null,
    var pushBgBitmap: Bitmap? = null,
    var photo1Bitmap: Bitmap? = null,
    var photo2Bitmap: Bitmap? = null,
    var contentPushDayOfWeek: String? = null,
    var contentPushDailyArrayIndex: Int? = null,
    var contentPushLinkTo: String? = null,
    var contentPushLinkDetailsPrivaRio: String? = null
)
