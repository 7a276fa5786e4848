package mobi.elmerio.selvolix.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList
import mobi.elmerio.selvolix.cache.BaseCacheData

/**
 * Cached list of pending analytics events, serialized to JSON under the key "eventList"; the
 * copy-on-write list lets readers iterate while another thread appends.
 */
class FlurryAnalyticsCache(@SerializedName("eventList") val events: CopyOnWriteArrayList<FlurryEventCacheData>) :
    BaseCacheData(0) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The whole list goes in as one Serializable, so every element type must be serializable
        // or writing fails at runtime.
        out.writeSerializable(events)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlurryAnalyticsCache) return false

        if (events != other.events) return false
        return true
    }

    override fun hashCode(): Int {
        return events.hashCode()
    }

    override fun toString(): String {
        return "FlurryAnalyticsCache(eventList=${events})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlurryAnalyticsCache> = FlurryAnalyticsCacheCreator()

        @JvmField
        val empty = FlurryAnalyticsCache(CopyOnWriteArrayList())
    }

    class FlurryAnalyticsCacheCreator : Parcelable.Creator<FlurryAnalyticsCache> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): FlurryAnalyticsCache {
            // Unchecked cast; a parcel holding another list type fails only when an element is
            // used.
            return FlurryAnalyticsCache(
                source.readSerializable() as CopyOnWriteArrayList<FlurryEventCacheData>
            )
        }

        override fun newArray(size: Int): Array<FlurryAnalyticsCache?> {
            return arrayOfNulls(size)
        }
    }
}
