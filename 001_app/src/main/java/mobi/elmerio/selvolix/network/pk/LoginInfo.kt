/*
 * Holds a user id and access token that Gson fills from the `user_id` and `access_token` JSON
 * fields, and that Android passes between components as a Parcelable. writeToParcel writes the two
 * strings, and CREATOR, a MultiTypeParcelCreator built with 21, is what reads them back. equals
 * and hashCode both use exactly these two fields.
 */
package mobi.elmerio.selvolix.network.pk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.MultiTypeParcelCreator

/**
 * Login user info
 */
class LoginInfo(
    @field:SerializedName("user_id") val userId: String,
    @field:SerializedName("access_token") val accessToken: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel keeps no field names, so whatever reads this back must take userId first and
     * accessToken second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(accessToken)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<LoginInfo> = MultiTypeParcelCreator(21) as Parcelable.Creator<LoginInfo>
    }

    override fun toString(): String {
        return "LoginInfo(userId=$userId, accessToken=$accessToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginInfo) return false

        if (userId != other.userId) return false
        if (accessToken != other.accessToken) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier hash over the same two fields that equals compares, so
        // equal objects get equal hashes.
        var result = userId.hashCode()
        result = 31 * result + accessToken.hashCode()
        return result
    }

}
