package com.google.firebase.messaging

import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import java.io.OutputStream

/**
 * Firebase Messaging's protobuf encoder for its client events, under its shrunk name: [a] is the
 * shared encoder, and [Encoder.v] writes an event's bytes to a stream (the event's own writeTo
 * does the same encoding).
 */
object n_2 {
    @JvmField
    val a = Encoder()

    class Encoder {
        fun v(event: MessagingClientEventExtension, out: OutputStream) = event.writeTo(out)
    }
}
