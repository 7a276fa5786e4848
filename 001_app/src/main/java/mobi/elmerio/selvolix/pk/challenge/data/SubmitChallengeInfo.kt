/*
 * Holds one submitted challenge work as read by Gson (the server's work id and url, a local path
 * and a forbid flag) and writes these fields to a Parcel in a fixed order.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.MultiTypeParcelCreator

data class SubmitChallengeInfo(
        @SerializedName("works_id")
        val workId: String?,
        @SerializedName("url")
        val url: String?,
        var localPath: String?,
        val forbid: Boolean
) : Parcelable {
    val imageUrl: String? get() = url

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(workId)
            writeString(url)
            writeString(localPath)
            // The Boolean goes as an Int, so forbid = true writes 1 and false writes 0.
            writeInt(if (forbid) 1 else 0)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SubmitChallengeInfo> = MultiTypeParcelCreator(16) as Parcelable.Creator<SubmitChallengeInfo>
    }
}
