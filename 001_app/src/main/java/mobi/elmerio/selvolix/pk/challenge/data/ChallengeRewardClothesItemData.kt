package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import z1.c_2

data class ChallengeRewardClothesItemData constructor(
    @field:c_2("clothes_id") val clothesId: String,
    @field:c_2("clothes_type") val clothesType: String,
    @field:c_2("gender") val gender: Int): Parcelable {

    override fun describeContents() = 0

    /**
     * The order here is the parcel layout. All fields are non-null, so none carries a presence
     * flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clothesId)
        out.writeString(clothesType)
        out.writeInt(gender)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeRewardClothesItemData> = MultiTypeParcelCreator(8)
    }
}
