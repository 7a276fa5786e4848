/*
 * Models the detail of one challenge work read from JSON, with its nested battles and optional
 * reward, and writes itself to a Parcel as a BaseCacheData. Nested records are written inline
 * through their own writeToParcel calls, and a run of accessor functions hands each field out
 * under other names.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.elmerio.selvolix.cache.BaseCacheData
import app.parcel.MultiTypeParcelCreator

data class WorkDetailData(

        @SerializedName("works_url")
        val worksUrl: String?,
        @SerializedName("belong")
        val belong: String?,
        @SerializedName("battles")
        val battleList: List<BattleItemData>,
        @SerializedName("title")
        val title: String?,
        @SerializedName("state")
        val state: Int,
        @SerializedName("description")
        val description: String?,
        @SerializedName("reward")
        val reward: ChallengeRewardData?,
        @SerializedName("type")
        val type: String,
        @SerializedName("has_retry")
        val hasRetry: Boolean

) : BaseCacheData(0L) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(worksUrl)
            writeString(belong)
            // The size goes first so the reading side knows how many battle records follow; two
            // battles write 2 and then both records back to back.
            writeInt(battleList.size)
            for (data in battleList) {
                data.writeToParcel(this, flags)
            }
            writeString(title)
            writeInt(state)
            writeString(description)
            // A 0 or 1 marker comes before the reward, so a null reward costs one Int and a
            // present reward is followed by its own fields.
            if (reward == null) {
                writeInt(0)
            } else {
                writeInt(1)
                reward.writeToParcel(this, flags)
            }
            writeString(type)
            writeInt(if (hasRetry) 1 else 0)
        }
    }

    // The names WorkDetailCallback reads these fields by.
    fun workImage() = worksUrl
    fun imageUrl() = worksUrl
    fun competitionId() = belong
    fun battles() = battleList
    fun state() = state
    fun description() = description
    fun endTime() = title
    fun specialTag() = type

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<WorkDetailData> = MultiTypeParcelCreator(17) as Parcelable.Creator<WorkDetailData>
    }
}
