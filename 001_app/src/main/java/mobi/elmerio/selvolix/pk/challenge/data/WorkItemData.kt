/*
 * Describes one work in a challenge list, read from JSON by Gson, and writes its nine constructor
 * fields to a Parcel in declaration order. The aliases below only forward to worksId and worksUrl.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.MultiTypeParcelCreator

/**
 * state is a var and a constructor property, so changing it changes equals and hashCode; userId,
 * declared in the body, takes no part in equals, hashCode, toString or copy.
 */
data class WorkItemData(

        @SerializedName("works_id")
        val worksId: String?,
        @SerializedName("works_url")
        val worksUrl: String?,
        @SerializedName("belong")
        val challengeId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("state")
        var state: Int,
        @SerializedName("user_name")
        val userName: String?,
        @SerializedName("portrait_url")
        val portrait: String?,
        @SerializedName("reason")
        private val reason: String?,
        val rank: Int

) : Parcelable {
    /** The author's user id, when the server sends it (not carried in the parcel). */
    @SerializedName("user_id")
    var userId: String? = null

    // The names the work lists use: the work's image and its id.
    val imageUrl: String? get() = worksUrl
    fun workId() = worksId
    /**
     * The function and this property compile to different JVM names, workId() and getWorkId(), so
     * both can exist side by side.
     */
    val workId: String? get() = worksId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(worksId)
            writeString(worksUrl)
            writeString(challengeId)
            writeString(title)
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
