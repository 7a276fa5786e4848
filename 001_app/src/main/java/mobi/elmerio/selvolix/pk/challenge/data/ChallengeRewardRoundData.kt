/*
 * Describes one reward tier: an optional list of clothes items, a coin count and a vip value, with
 * hand-written parcel writing, equality and hashing.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

class ChallengeRewardRoundData(
    @field:SerializedName("clothes") val clothesList: ArrayList<ChallengeRewardClothesItemData>?,
    @field:SerializedName("coins") val coins: Int,
    @field:SerializedName("vip") val vip: Int
) : Parcelable {

    /**
     * label can be set after construction, but writeToParcel does not write it and equals,
     * hashCode and toString do not use it.
     */
    var label: String = ""

    // The names the reward list uses.
    val title: String get() = label
    val scoreReward: Int get() = coins
    val vipReward: Int get() = vip

    /**
     * Layout is coins, vip, then 0 for a null clothes list, or 1, the list size and each item's
     * own parcel data in list order. An empty list writes 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coins)
        parcel.writeInt(vip)
        if (clothesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clothesList.size)
            clothesList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ChallengeRewardRoundData(coins=$coins, vip=$vip, clothesList=$clothesList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeRewardRoundData) return false

        if (coins != other.coins) return false
        if (vip != other.vip) return false
        if (clothesList != other.clothesList) return false

        return true
    }

    /**
     * Folds coins, vip and the list together with multiplier 31. For example, coins 5, vip 1 and
     * no list give 31*5+1 = 156, then 31*156+0 = 4836.
     */
    override fun hashCode(): Int {
        var result = coins
        result = 31 * result + vip
        result = 31 * result + (clothesList?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(10)
    }
}
