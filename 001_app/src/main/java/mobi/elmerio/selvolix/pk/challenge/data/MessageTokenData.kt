/*
 * Bundles a messaging token with an application id and a time zone value, mapped to JSON keys by
 * Gson. It writes the three to a Parcel in declaration order: token, application id, timezone. The
 * data class gives equality over all three.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class MessageTokenData(
    @field:SerializedName("token") val firebaseToken: String,
    @field:SerializedName("bundle_id") val applicationId: String?,
    @field:SerializedName("time_zone") val timezone: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firebaseToken)
        parcel.writeString(applicationId)
        parcel.writeInt(timezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(15)
    }
}
