/*
 * Holds one reward entry that Gson fills from the snake_case keys named in the annotations, and
 * that Parcelize lets pass between components.
 */
package mobi.elmerio.selvolix.linkreward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LinkRewardInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("reward_type")
    val rewardType: String,
    @SerializedName("gender")
    val gender: Int,
) : Parcelable {

    /**
     * The result is true only when gender equals 1 exactly.
     */
    fun isGenderOne() = gender == 1
}
