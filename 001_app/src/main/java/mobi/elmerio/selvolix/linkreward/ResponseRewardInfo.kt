package mobi.elmerio.selvolix.linkreward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * rewards is nullable, so readers must handle null as well as an empty list.
 */
@Parcelize
data class ResponseRewardInfo(
    @c_2("error_code")
    val errorCode: Int,
    @c_2("error_message")
    val errorMessage: String,
    @c_2("rewards")
    val rewards: List<LinkRewardInfo>?,
) : Parcelable {
    /** errorCode and rewards under the names the link reward dialog reads. */
    val code: Int get() = errorCode
    val reward: List<LinkRewardInfo>? get() = rewards
}
