/*
 * Describes one finished challenge: its id, description and title texts, start and end times, a
 * state code and an optional ranking list. It writes itself to a Parcel field by field and defines
 * equality and hashing over all seven constructor values, so lists of these compare by content
 * inside EndedChallengeInfo.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

class EndedChallengeItemData(
    @field:SerializedName("competition_id") val competitionId: String,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("end_time") val endTime: Long,
    @field:SerializedName("start_time") val startTime: Long,
    @field:SerializedName("state") val state: Int,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("rank") val rankList: ArrayList<ChallengeRankItemData>?
) : Parcelable {

    /**
     * Another name for title, null whenever the JSON had no title.
     */
    val challengeName: String? get() = title

    /**
     * Order is id, description, end time, start time, state, title, then rankList as 0 for null,
     * or 1, the size and each entry's own parcel data. End time comes before start time, and a
     * reader must keep that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competitionId)
        parcel.writeString(description)
        parcel.writeLong(endTime)
        parcel.writeLong(startTime)
        parcel.writeInt(state)
        parcel.writeString(title)
        if (rankList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankList.size)
            rankList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EndedChallengeItemData(competitionId=$competitionId, description=$description, endTime=$endTime, startTime=$startTime, state=$state, title=$title, rankList=$rankList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndedChallengeItemData) return false

        if (competitionId != other.competitionId) return false
        if (description != other.description) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (state != other.state) return false
        if (title != other.title) return false
        if (rankList != other.rankList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = competitionId.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so times that differ only in the
        // high half still change the hash.
        result = 31 * result + endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + state
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (rankList?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(14)
    }
}
