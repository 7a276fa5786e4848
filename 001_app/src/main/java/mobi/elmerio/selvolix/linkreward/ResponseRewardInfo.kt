package mobi.elmerio.selvolix.linkreward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * rewards is nullable, so readers must handle null as well as an empty list.
 */
@Parcelize
data class ResponseRewardInfo(
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("rewards")
    val rewards: List<LinkRewardInfo>?,
) : Parcelable {
    /** errorCode and rewards under the names the link reward dialog reads. */
    val code: Int get() = errorCode
    val reward: List<LinkRewardInfo>? get() = rewards
}
