/*
 * Holds a generic JSON envelope: app, device, network and event fields plus a payload of type T
 * under event_meta, mapped by Gson through the SerializedName keys.
 */
package mobi.elmerio.ads.core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so callers set any subset by name; only eventMeta
 * is var, letting the payload be attached after construction.
 */
@Keep
data class EventCommonBody<T>(
    @SerializedName("AppVersionNameIL")
    val appVersionNameIL: String? = null,
    @SerializedName("AppVersionCodeIL")
    val appVersionCodeIL: Int? = null,
    @SerializedName("GeApiVersionIL")
    val geApiVersionIL: Int? = null,
    @SerializedName("AppBundleIdIL")
    val appBundleIdIL: String? = null,
    @SerializedName("IpIL")
    val ipIL: String? = null,
    @SerializedName("GdprIL")
    val gdprIL: String? = null,
    @SerializedName("GoogleAdvertisingIdIL")
    val googleAdvertisingIdIL: String? = null,
    @SerializedName("UniversallyUniqueIdIL")
    val universallyUniqueIdIL: String? = null,
    @SerializedName("NetworkTypeIL")
    val networkTypeIL: String? = null,
    @SerializedName("PlacementNameIL")
    val placementNameIL: String? = null,
    @SerializedName("EventNameIL")
    val eventNameIL: String? = null,
    @SerializedName("EventTypeIL")
    val eventTypeIL: Int? = null,
    @SerializedName("EventTimeIL")
    val eventTimeIL: Long? = null,
    @SerializedName("event_meta")
    var eventMeta: T? = null,
    @SerializedName("RequestIdIL")
    val requestIdIL: String? = null
)
