package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import z1.c_2

data class ChallengeRankItemData constructor(@field:c_2("works_id") val workId: String?,
             @field:c_2("works_url") val workUrl: String?,
             @field:c_2("user_id") val userId: String?,
             @field:c_2("user_name") val userName: String?,
             @field:c_2("portrait_url") val portraitUrl: String?): Parcelable {

    override fun describeContents() = 0

    /**
     * Writes five strings in this fixed order. Parcel.writeString accepts null, so no presence
     * flags are needed.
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
        val CREATOR: Parcelable.Creator<ChallengeRankItemData> = MultiTypeParcelCreator(7)
    }
}
