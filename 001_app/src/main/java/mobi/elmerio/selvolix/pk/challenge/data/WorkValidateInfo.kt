/*
 * Pairs a tag string with an avatar count, exposes them as tag and level, and writes both to a
 * Parcel, tags first.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator

/**
 * As a data class, two instances with the same tags and avatars are equal.
 */
data class WorkValidateInfo(val tags: String, val avatars: Int) : Parcelable{
    // The names the confirm dialog's check uses: the work's avatar count and its tags.
    val level: Int get() = avatars
    val tag: String get() = tags

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(tags)
            writeInt(avatars)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<WorkValidateInfo> = MultiTypeParcelCreator(19) as Parcelable.Creator<WorkValidateInfo>
    }
}
