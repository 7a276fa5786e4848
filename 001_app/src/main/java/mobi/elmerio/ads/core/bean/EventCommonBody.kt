package mobi.elmerio.ads.core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
data class EventCommonBody<T>(
    @c("AppVersionNameIL")
    val appVersionNameIL: String? = null,
    @c("AppVersionCodeIL")
    val appVersionCodeIL: Int? = null,
    @c("GeApiVersionIL")
    val geApiVersionIL: Int? = null,
    @c("AppBundleIdIL")
    val appBundleIdIL: String? = null,
    @c("IpIL")
    val ipIL: String? = null,
    @c("GdprIL")
    val gdprIL: String? = null,
    @c("GoogleAdvertisingIdIL")
    val googleAdvertisingIdIL: String? = null,
    @c("UniversallyUniqueIdIL")
    val universallyUniqueIdIL: String? = null,
    @c("NetworkTypeIL")
    val networkTypeIL: String? = null,
    @c("PlacementNameIL")
    val placementNameIL: String? = null,
    @c("EventNameIL")
    val eventNameIL: String? = null,
    @c("EventTypeIL")
    val eventTypeIL: Int? = null,
    @c("EventTimeIL")
    val eventTimeIL: Long? = null,
    @c("event_meta")
    var eventMeta: T? = null,
    @c("RequestIdIL")
    val requestIdIL: String? = null
)
