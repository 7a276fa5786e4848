package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import app.parcel.MultiTypeParcelCreator

data class WorkItemData(

        @JsonName("works_id")
        val worksId: String?,
        @JsonName("works_url")
        val worksUrl: String?,
        @JsonName("belong")
        val challengeId: String?,
        @JsonName("title")
        val title: String?,
        @JsonName("state")
        var state: Int,
        @JsonName("user_name")
        val userName: String?,
        @JsonName("portrait_url")
        val portrait: String?,
        @JsonName("reason")
        private val reason: String?,
        val rank: Int

) : Parcelable {
    /** The author's user id, when the server sends it (not carried in the parcel). */
    @JsonName("user_id")
    var userId: String? = null

    // The names the work lists use: the work's image and its id.
    val imageUrl: String? get() = worksUrl
    fun workId() = worksId
    val workId: String? get() = worksId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * rank and the private reason are written too, in this order. Moving or dropping any field
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(worksId)
            writeString(worksUrl)
            writeString(challengeId)
            writeString(title)
            // state is a var, so the value written is whatever it holds when parcelled.
            writeInt(state)
            writeString(userName)
            writeString(portrait)
            writeString(reason)
            writeInt(rank)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<WorkItemData> = MultiTypeParcelCreator(18) as Parcelable.Creator<WorkItemData>
    }
}
