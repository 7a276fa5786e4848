package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import z1.c_2

data class BattleItemData constructor(@field:c_2("battle_id") val battleId: String?,
             @field:c_2("opponent_url") val opponentUrl: String?,
             @field:c_2("win") val win: Int?,
             @field:c_2("lose") val lose: Int?,
             @field:c_2("section") val section: Int,
             @field:c_2("opponent_portrait") val opponentIcon: String?,
             @field:c_2("opponent_name") val opponentUsername: String?): Parcelable {

    override fun describeContents() = 0

    /**
     * This write order is the parcel layout. Reading must follow the same order, or every later
     * field shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(battleId)
        out.writeString(opponentUrl)
        // A nullable Int becomes a 0/1 presence flag, with the value written only after a 1. Null
        // writes one int, and 7 writes 1 then 7.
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
        out.writeInt(section)
        out.writeString(opponentIcon)
        out.writeString(opponentUsername)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<BattleItemData> = MultiTypeParcelCreator(5)
    }
}
