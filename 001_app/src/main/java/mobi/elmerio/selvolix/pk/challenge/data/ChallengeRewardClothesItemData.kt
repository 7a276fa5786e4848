/*
 * Describes one clothing item given as a challenge reward, parsed from server JSON and written to
 * a Parcel so the shared creator can rebuild it.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class ChallengeRewardClothesItemData constructor(
    @field:SerializedName("clothes_id") val clothesId: String,
    @field:SerializedName("clothes_type") val clothesType: String,
    @field:SerializedName("gender") val gender: Int): Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go out as id, type, then gender, with no null flags since all three are non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clothesId)
        out.writeString(clothesType)
        out.writeInt(gender)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ChallengeRewardClothesItemData> = MultiTypeParcelCreator(8) as Parcelable.Creator<ChallengeRewardClothesItemData>
    }
}
