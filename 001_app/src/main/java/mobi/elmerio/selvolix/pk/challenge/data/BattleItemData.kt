/*
 * Describes one battle against an opponent, filled from server JSON by field name. It writes
 * itself into a Parcel in constructor order so the shared creator can rebuild it, and its accessor
 * aliases expose some fields under other names.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class BattleItemData constructor(@field:SerializedName("battle_id") val battleId: String?,
             @field:SerializedName("opponent_url") val opponentUrl: String?,
             @field:SerializedName("win") val win: Int?,
             @field:SerializedName("lose") val lose: Int?,
             @field:SerializedName("section") val section: Int,
             @field:SerializedName("opponent_portrait") val opponentIcon: String?,
             @field:SerializedName("opponent_name") val opponentUsername: String?): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(battleId)
        out.writeString(opponentUrl)
        // Nullable counts get a presence flag ahead of the value: win = 3 writes 1 then 3, while
        // null writes only 0, so the reader must check the flag before reading a value.
        if (win == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(win)
        }
        if (lose == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lose)
        }
        // section is non-null, so it goes out bare with no flag.
        out.writeInt(section)
        out.writeString(opponentIcon)
        out.writeString(opponentUsername)
    }

    // The names WorkDetailCallback reads these fields by.
    fun rank() = section
    fun winCount() = win
    fun failureCount() = lose
    fun imageUrl() = opponentUrl

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BattleItemData> = MultiTypeParcelCreator(5) as Parcelable.Creator<BattleItemData>
    }
}
