package encoding

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.proto.ProtobufContexts
import java.io.OutputStream

/**
 * The protobuf encoding context (firebase-encoders-proto's ProtobufDataEncoderContext) that writes
 * objects to [output] with the given object and value encoders and the fallback encoder.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StreamEncoderContext(
    output: OutputStream,
    objectEncoders: Map<Class<*>, Any?>,
    valueEncoders: Map<Class<*>, Any?>,
    fallbackEncoder: ObjectEncoder<Any>
): ObjectEncoderContext = ProtobufContexts.create(
    output,
    objectEncoders as Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders as Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder
)
