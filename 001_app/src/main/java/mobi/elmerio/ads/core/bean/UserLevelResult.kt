/*
 * Parcelable wrapper for the level string held in state; level returns that same value.
 */
package mobi.elmerio.ads.core.bean

import android.os.Parcel
import android.os.Parcelable
import app.vote.ModelParcelCreator

data class UserLevelResult(val state: String) : Parcelable {
    /** The level code the server sends ("0" to "3"). */
    val level: String get() = state

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLevelResult> = ModelParcelCreator(6) as Parcelable.Creator<UserLevelResult>
    }

    override fun describeContents(): Int = 0

    /**
     * Only state is written, so the creator from ModelParcelCreator(6) must read back that one
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state)
    }
}
