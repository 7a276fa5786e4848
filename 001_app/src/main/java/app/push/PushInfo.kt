/*
 * Holds one push notification's content: ids, texts, image URLs and the Bitmaps later decoded from
 * them. Defaults mark an unknown type or id and give notification id 100, and @JvmField exposes
 * the first eleven properties to Java as bare fields.
 */
package app.push

import android.graphics.Bitmap

/**
 * As a data class, equals, hashCode and copy cover every constructor property, Bitmaps included.
 */
data class PushInfo(
    @JvmField
    var pushType: String = "PUSH_TYPE_UNKNOWN",
    @JvmField
    var pushId: String = "PUSH_ID_UNKNOWN",
    @JvmField
    var notificationId: Int = 100,
    @JvmField
    var remote: Boolean = false,
    @JvmField
    var title: String? = null,
    @JvmField
    var message: String? = null,
    @JvmField
    var buttonText: String? = null,
    @JvmField
    var jumpTo: String? = null,
    @JvmField
    var iconBgUrl: String? = null,
    @JvmField
    var buttonBgUrl: String? = null,
    @JvmField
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
