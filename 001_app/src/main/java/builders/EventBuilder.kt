/*
 * Collects the fields of a datatransport event. Each property setter stores its value and also
 * passes it straight on to one EventInternal.Builder, and build() returns the event made from
 * whatever has been set so far.
 */
package builders

import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportBridge

/** A datatransport event under construction (EventInternal's builder), set field by field; kind 4 is TopicQueue's. */
class EventBuilder(private val kind: Int) {
    /**
     * This one builder is shared by every setter and by build(), so setting a property again
     * replaces its earlier value in the builder.
     */
    private val builder: EventInternal.Builder = EventInternal.builder()

    /**
     * Metadata reaches the builder only through TransportBridge.
     */
    var metadata: Map<String, String>? = null
        set(value) { field = value; TransportBridge.setMetadata(builder, value) }
    var eventMillis: Long = 0
        set(value) { field = value; builder.setEventMillis(value) }
    var uptimeMillis: Long = 0
        set(value) { field = value; builder.setUptimeMillis(value) }
    var transportName: String? = null
        set(value) { field = value; builder.setTransportName(value) }
    var encodedPayload: EncodedPayload? = null
        set(value) { field = value; builder.setEncodedPayload(value) }
    var code: Int? = null
        set(value) { field = value; builder.setCode(value) }

    fun build(): EventInternal = builder.build()
}
