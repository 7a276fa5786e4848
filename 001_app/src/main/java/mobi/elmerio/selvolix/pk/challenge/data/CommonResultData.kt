/*
 * Wraps a server result code and an optional message and writes both to a Parcel, code first. The
 * data class derives equality from both values. The property getter compiles to getCode, so the
 * separate code() method does not clash with it.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class CommonResultData(
    @field:SerializedName("result_code") val code: Int,
    @field:SerializedName("message") val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The name WorkDetailCallback reads the code by.
    fun code() = code

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(12)
    }
}
