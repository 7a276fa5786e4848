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
        // The list is written element by element, each event as its own Parcelable value.
        out.writeList(events)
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
            // Elements are read back into a fresh list; a parcel holding other element types
            // fails only when an element is used.
            val events = CopyOnWriteArrayList<FlurryEventCacheData>()
            source.readList(events, FlurryEventCacheData::class.java.classLoader)
            return FlurryAnalyticsCache(events)
        }

        override fun newArray(size: Int): Array<FlurryAnalyticsCache?> {
            return arrayOfNulls(size)
        }
    }
}
