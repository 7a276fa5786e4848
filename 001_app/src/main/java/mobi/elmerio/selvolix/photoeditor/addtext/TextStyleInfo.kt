/*
 * Holds a text style made of a URL, thumbnail, font, colour and four integer offsets. It can
 * travel in an Intent extra through a hand-written Parcelable implementation.
 */
package mobi.elmerio.selvolix.photoeditor.addtext

import android.os.Parcel
import android.os.Parcelable

data class TextStyleInfo(
    val url: String,
    val thumb: String,
    val font: String,
    val color: String,
    val left: Int,
    val up: Int,
    val right: Int,
    val down: Int
) : Parcelable {
    /**
     * Only url, font and colour are checked. The thumbnail and the offsets do not affect this
     * value.
     */
    val isIncomplete: Boolean
        get() = this.url == "" || this.font == "" || this.color == ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, otherwise fields are
     * restored into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(thumb)
        out.writeString(font)
        out.writeString(color)
        out.writeInt(left)
        out.writeInt(up)
        out.writeInt(right)
        out.writeInt(down)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStyleInfo> {
            override fun createFromParcel(parcel: Parcel): TextStyleInfo {
                // Each string is cast to non-null String, so a parcel carrying a null string fails
                // here.
                return TextStyleInfo(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TextStyleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
