package events

import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal

/**
 * The event builder the store's read-back fills field by field (AutoValue_EventInternal.Builder,
 * which is package-private in transport-runtime); build() makes the real EventInternal through its
 * public builder. kind names the builder variant the shrinker merged; only events (4) are built.
 */
class EventInternalBuilder(val kind: Int) {
    var metadata: MutableMap<String, String>? = null
    var transportName: String? = null
    var eventMillis: Long = 0L
    var uptimeMillis: Long = 0L
    var encodedPayload: EncodedPayload? = null
    var code: Int? = null

    fun build(): EventInternal {
        val builder = EventInternal.builder()
            .setTransportName(transportName)
            .setEventMillis(eventMillis)
            .setUptimeMillis(uptimeMillis)
            .setEncodedPayload(encodedPayload)
            .setCode(code)
        metadata?.forEach { (key, value) -> builder.addMetadata(key, value) }
        return builder.build()
    }
}
