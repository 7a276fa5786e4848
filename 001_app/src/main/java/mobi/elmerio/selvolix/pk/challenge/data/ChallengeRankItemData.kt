/*
 * Carries one ranked entry, a work and the user who made it, as parsed from server JSON. All five
 * fields may be null and are written to a Parcel as strings in constructor order.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class ChallengeRankItemData constructor(@field:SerializedName("works_id") val workId: String?,
             @field:SerializedName("works_url") val workUrl: String?,
             @field:SerializedName("user_id") val userId: String?,
             @field:SerializedName("user_name") val userName: String?,
             @field:SerializedName("portrait_url") val portraitUrl: String?): Parcelable {

    // The names the rank list uses: the work's image, the user's name and picture.
    val imageKey: String? get() = workUrl
    val name: String? get() = userName
    val countryIconUrl: String? get() = portraitUrl

    override fun describeContents() = 0

    /**
     * Each field goes through writeString, which accepts null, so no presence flags are needed;
     * the read side must take the same five strings in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(workId)
        out.writeString(workUrl)
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(portraitUrl)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ChallengeRankItemData> = MultiTypeParcelCreator(7) as Parcelable.Creator<ChallengeRankItemData>
    }
}
