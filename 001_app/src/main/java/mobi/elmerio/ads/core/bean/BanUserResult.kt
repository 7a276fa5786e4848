/*
 * Parcelable holder for one integer; writeToParcel writes only number, so the creator from
 * ModelParcelCreator(5) must read back exactly one int.
 */
package mobi.elmerio.ads.core.bean

import android.os.Parcel
import android.os.Parcelable
import app.vote.ModelParcelCreator

data class BanUserResult(val number: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BanUserResult> = ModelParcelCreator(5) as Parcelable.Creator<BanUserResult>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
    }
}
