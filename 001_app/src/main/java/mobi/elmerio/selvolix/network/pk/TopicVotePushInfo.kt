/*
 * Holds a topic-vote push payload: a list of vote items, a count, and the push title, content,
 * button and id strings, which Gson fills by the serialized names. It is stored through
 * BaseCacheData, which is built with 0L. isValid decides whether the payload is complete enough to
 * use. writeToParcel flattens the list as its size followed by each item's own parcel form, then
 * writes the scalars. The reader behind CREATOR, a MultiTypeParcelCreator built with 22, has to
 * take the values back in that same order.
 */
package mobi.elmerio.selvolix.network.pk

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import mobi.elmerio.selvolix.cache.BaseCacheData
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import app.parcel.MultiTypeParcelCreator

/**
 * Topic Vote Push info.
 */
class TopicVotePushInfo(
    @field:SerializedName("contents") val voteList: List<VoteItemData>,
    @field:SerializedName("count") val count: Int,
    @field:SerializedName("push_title") val pushTitle: String?,
    @field:SerializedName("push_content") val pushContent: String?,
    @field:SerializedName("push_button") val pushButton: String?,
    @field:SerializedName("push_id") val pushId: String?
) : BaseCacheData(0L) {

    /**
     * Returns false when pushTitle or pushId is null or "", or when voteList is empty. count,
     * pushContent and pushButton are never checked. For example, title "A", id "7" and one vote
     * item give true, while the same payload with an empty list gives false.
     */
    fun isValid(): Boolean {
        return !(TextUtils.isEmpty(pushTitle) || TextUtils.isEmpty(pushId) || voteList.isNullOrEmpty())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many item records follow. With two items the
        // parcel holds the int 2, then two VoteItemData records, then count.
        parcel.writeInt(voteList.size)
        voteList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(count)
        parcel.writeString(pushTitle)
        parcel.writeString(pushContent)
        parcel.writeString(pushButton)
        parcel.writeString(pushId)
    }

    override fun toString(): String {
        return "TopicVotePushInfo(voteList=$voteList, count=$count, pushTitle=$pushTitle, pushContent=$pushContent, pushButton=$pushButton, pushId=$pushId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicVotePushInfo) return false

        // List equality compares the items pairwise with their own equals, so two payloads are
        // equal only when their vote items match in the same order.
        if (voteList != other.voteList) return false
        if (count != other.count) return false
        if (pushTitle != other.pushTitle) return false
        if (pushContent != other.pushContent) return false
        if (pushButton != other.pushButton) return false
        if (pushId != other.pushId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = voteList.hashCode()
        result = 31 * result + count
        // A null string adds 0 to the hash. This matches equals, which treats two nulls as equal.
        result = 31 * result + (pushTitle?.hashCode() ?: 0)
        result = 31 * result + (pushContent?.hashCode() ?: 0)
        result = 31 * result + (pushButton?.hashCode() ?: 0)
        result = 31 * result + (pushId?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TopicVotePushInfo> =
            MultiTypeParcelCreator(22) as Parcelable.Creator<TopicVotePushInfo>
    }
}
