package transport

// The datatransport runtime's classes under the names TopicQueue's send branch imports them by.
typealias TransportContext = com.google.android.datatransport.runtime.TransportContext
typealias BackendContext = com.google.android.datatransport.runtime.TransportContext
typealias EncodedPayload = com.google.android.datatransport.runtime.EncodedPayload
typealias TransportRuntime = com.google.android.datatransport.runtime.TransportRuntime
/** The runtime's internal interface is package-private; the runtime is its one implementation. */
typealias TransportInternal = com.google.android.datatransport.runtime.TransportRuntime

/** A context for the backend with the given extras and priority (TransportContext's builder). */
fun BackendContext(backendName: String, extras: ByteArray?, priority: com.google.android.datatransport.Priority): TransportContext =
    TransportContext.builder().setBackendName(backendName).setExtras(extras).setPriority(priority).build()

class RuntimeScheduler(private val runtime: TransportRuntime) : com.google.android.datatransport.runtime.scheduling.Scheduler {
    override fun schedule(
        transportContext: TransportContext,
        event: com.google.android.datatransport.runtime.EventInternal,
        callback: com.google.android.datatransport.TransportScheduleCallback
    ) = com.google.android.datatransport.runtime.TransportBridge.send(runtime, transportContext, event, callback)
}
