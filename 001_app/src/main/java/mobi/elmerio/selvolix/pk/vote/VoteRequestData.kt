/*
 * Parcelable vote request that Gson maps to battle_id, competition_id and vote. Writing is done
 * here, while reading is left to MultiTypeParcelCreator(29).
 */
package mobi.elmerio.selvolix.pk.vote

import android.os.Parcel
import android.os.Parcelable

import app.parcel.MultiTypeParcelCreator

import com.google.gson.annotations.SerializedName

data class VoteRequestData(
    @field:SerializedName("battle_id") private val battleId: String,
    @field:SerializedName("competition_id") private val challengeId: String,
    @field:SerializedName("vote") private val vote: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings and then the int; a reader has to take them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.battleId)
        out.writeString(this.challengeId)
        out.writeInt(this.vote)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<VoteRequestData> = MultiTypeParcelCreator(29) as Parcelable.Creator<VoteRequestData>
    }
}
