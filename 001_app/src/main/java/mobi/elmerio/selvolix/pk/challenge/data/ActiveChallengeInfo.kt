/*
 * Holds the list of challenges read from the server's "competitions" field. It writes that list
 * into a Parcel as a count followed by each ChallengeItemData in turn, and is rebuilt through the
 * shared creator.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import mobi.elmerio.selvolix.cache.BaseCacheData
import com.google.gson.annotations.SerializedName

data class ActiveChallengeInfo constructor(@field:SerializedName("competitions") val challengeList: ArrayList<ChallengeItemData>): BaseCacheData(0L) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items follow; an empty list writes
        // just 0.
        out.writeInt(challengeList.size)
        for (data in challengeList) {
            data.writeToParcel(out, flags)
        }
    }
    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ActiveChallengeInfo> = MultiTypeParcelCreator(4) as Parcelable.Creator<ActiveChallengeInfo>

        @JvmField
        val EMPTY = ActiveChallengeInfo(ArrayList())

    }
}
