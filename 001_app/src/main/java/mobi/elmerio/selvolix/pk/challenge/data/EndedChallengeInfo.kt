/*
 * Holds the list of finished challenges as a BaseCacheData and writes it to a Parcel as the list
 * size followed by each EndedChallengeItemData in order.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import app.parcel.MultiTypeParcelCreator
import mobi.elmerio.selvolix.cache.BaseCacheData
import com.google.gson.annotations.SerializedName

class EndedChallengeInfo(
    @field:SerializedName("competitions") val challengeList: ArrayList<EndedChallengeItemData>
) : BaseCacheData(0L) {

    /**
     * The list is non-null, so no presence flag comes before the size, unlike the nullable lists
     * in the other types. An empty list writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(challengeList.size)
        challengeList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun toString(): String {
        return "EndedChallengeInfo(challengeList=$challengeList)"
    }

    /**
     * Two infos are equal when they hold equal items in the same order, and EndedChallengeItemData
     * compares its items field by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndedChallengeInfo) return false

        if (challengeList != other.challengeList) return false

        return true
    }

    override fun hashCode(): Int {
        return challengeList.hashCode()
    }

    companion object {

        @JvmField
        val CREATOR = MultiTypeParcelCreator(13)

        @JvmField
        val EMPTY = EndedChallengeInfo(ArrayList())
    }
}
