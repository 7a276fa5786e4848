/*
 * Rebuilds a PhotoItem from a Parcel by reading seven strings and then two ints in a fixed order
 * that must match the write order. A missing string becomes empty, and any non-zero int becomes
 * true.
 */
package photo.model

import android.os.Parcel
import android.os.Parcelable
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem

class PhotoItemCreator : Parcelable.Creator<PhotoItem> {
    override fun createFromParcel(parcel: Parcel): PhotoItem {
        return PhotoItem(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<PhotoItem?> {
        return arrayOfNulls(size)
    }
}
