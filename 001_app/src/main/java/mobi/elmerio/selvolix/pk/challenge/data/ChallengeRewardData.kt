/*
 * Holds a challenge's reward tiers, filled from JSON by Gson through the SerializedName keys, and
 * writes them into an Android Parcel. Any of the seven slots may be absent. writeToParcel walks
 * the slots in a fixed order and hands each present one to ChallengeRewardRoundData.writeToParcel,
 * so the parcel is those per-slot layouts joined together, each behind one presence flag.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class ChallengeRewardData(
    @field:SerializedName("first") val first: ChallengeRewardRoundData?,
    @field:SerializedName("second") val second: ChallengeRewardRoundData?,
    @field:SerializedName("third") val third: ChallengeRewardRoundData?,
    @field:SerializedName("fourth") val fourth: ChallengeRewardRoundData?,
    @field:SerializedName("round1") val round1: ChallengeRewardRoundData?,
    @field:SerializedName("round2") val round2: ChallengeRewardRoundData?,
    @field:SerializedName("handily") val handilyReward: ChallengeRewardRoundData?,
) : Parcelable {

    /**
     * Each slot is written as an int flag: 0 for null, or 1 followed by that slot's own fields.
     * For example, with first null and second present the parcel starts 0, 1, then second's coins,
     * vip and clothes data. Whatever reads this back must take the slots in this order: first,
     * second, third, fourth, round1, round2, handilyReward.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (first == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            first.writeToParcel(parcel, flags)
        }
        if (second == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            second.writeToParcel(parcel, flags)
        }
        if (third == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            third.writeToParcel(parcel, flags)
        }
        if (fourth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fourth.writeToParcel(parcel, flags)
        }
        if (round1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            round1.writeToParcel(parcel, flags)
        }
        if (round2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            round2.writeToParcel(parcel, flags)
        }
        if (handilyReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            handilyReward.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(9)
    }
}
