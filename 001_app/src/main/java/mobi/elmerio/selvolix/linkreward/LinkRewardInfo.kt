package mobi.elmerio.selvolix.linkreward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class LinkRewardInfo(
    @c_2("id")
    val id: String,
    @c_2("item_type")
    val itemType: String,
    @c_2("reward_type")
    val rewardType: String,
    @c_2("gender")
    val gender: Int,
) : Parcelable {

    /**
     * True only when gender is exactly 1; 0 or any other value gives false.
     */
    fun isGenderOne() = gender == 1
}
