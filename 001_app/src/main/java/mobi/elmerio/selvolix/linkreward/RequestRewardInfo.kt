/*
 * Bundles a deeplink code with region, platform and version strings. Gson maps them to snake_case
 * JSON keys, and Parcelize makes the object parcelable.
 */
package mobi.elmerio.selvolix.linkreward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RequestRewardInfo(
    @SerializedName("deeplink_code")
    val deeplinkCode: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("version")
    val version: String,
) : Parcelable
