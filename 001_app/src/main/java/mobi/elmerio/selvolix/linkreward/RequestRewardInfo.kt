package mobi.elmerio.selvolix.linkreward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class RequestRewardInfo(
    @c_2("deeplink_code")
    val deeplinkCode: String,
    @c_2("region")
    val region: String,
    @c_2("platform")
    val platform: String,
    @c_2("version")
    val version: String,
) : Parcelable
