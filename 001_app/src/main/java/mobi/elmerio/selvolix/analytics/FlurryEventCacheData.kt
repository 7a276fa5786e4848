/*
 * Holds one cached analytics event, an id plus an optional string map, and moves it through a
 * Parcel. writeToParcel and FlurryEventCacheCreator.createFromParcel must handle fields in the
 * same order: the id, a 0/1 presence flag, then the entry count and the key-value pairs.
 */
package mobi.elmerio.selvolix.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FlurryEventCacheData(@SerializedName("eventId") val eventId: String, @SerializedName("map") val map: Map<String, String>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventId)
        // A null map is written as flag 0 alone, so it reads back as null rather than as an empty
        // map.
        if (map == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the pairs so the reader knows how many reads to make. For
            // example, two entries write 1, then 2, then four strings.
            out.writeInt(map.size)
            map.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlurryEventCacheData) return false

        if (eventId != other.eventId) return false
        if (map != other.map) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        // A null map adds 0, so hashCode stays consistent with equals.
        result = 31 * result + (map?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FlurryEventCacheData(eventId=$eventId, map=$map)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlurryEventCacheData> = FlurryEventCacheCreator()
    }

    class FlurryEventCacheCreator : Parcelable.Creator<FlurryEventCacheData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): FlurryEventCacheData {
            return FlurryEventCacheData(
                source.readString()!!,
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // A LinkedHashMap keeps the pairs in the order they were written.
                    val result = LinkedHashMap<String?, String?>(size)
                    repeat((0 until size).count()) {
                        result[source.readString()] = source.readString()
                    }
                    result as Map<String, String>
                }
            )
        }

        override fun newArray(size: Int): Array<FlurryEventCacheData?> {
            return arrayOfNulls(size)
        }
    }
}
