package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Transformer;
import java.util.Map;

/**
 * Public doors to the runtime's package-private members, for the send branch of
 * app.editor.TopicQueue (TransportImpl.send with TransportRuntime.send inlined by the shrinker):
 * the event builder's metadata and the send request, which goes to the runtime's public send.
 */
public final class TransportBridge {
    private TransportBridge() {
    }

    public static void setMetadata(EventInternal.Builder builder, Map<String, String> metadata) {
        builder.setAutoMetadata(metadata);
    }

    /**
     * Hands one built event to the runtime through its public send (the runtime's scheduler is
     * private): the payload bytes travel as they are, with the event's transport name, code and
     * the context's priority.
     */
    public static void send(TransportRuntime runtime, TransportContext context, EventInternal event,
                            TransportScheduleCallback callback) {
        EncodedPayload payload = event.getEncodedPayload();
        Event<byte[]> data = eventOf(event.getCode(), payload.getBytes(), context.getPriority());
        Transformer<byte[], byte[]> identity = bytes -> bytes;
        SendRequest request = SendRequest.builder()
                .setTransportContext(context)
                .setTransportName(event.getTransportName())
                .setEvent(data)
                .setTransformer(identity)
                .setEncoding(payload.getEncoding())
                .build();
        runtime.send(request, callback);
    }

    private static Event<byte[]> eventOf(Integer code, byte[] bytes, Priority priority) {
        switch (priority) {
            case VERY_LOW:
                return code != null ? Event.ofTelemetry(code, bytes) : Event.ofTelemetry(bytes);
            case HIGHEST:
                return code != null ? Event.ofUrgent(code, bytes) : Event.ofUrgent(bytes);
            default:
                return code != null ? Event.ofData(code, bytes) : Event.ofData(bytes);
        }
    }
}
