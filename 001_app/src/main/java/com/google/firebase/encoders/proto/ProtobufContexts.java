package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import java.io.OutputStream;
import java.util.Map;

/**
 * Bridge to firebase-encoders-proto's package-private ProtobufDataEncoderContext, which the app's
 * own proto encoder builds directly over its encoder maps.
 */
public final class ProtobufContexts {
    private ProtobufContexts() {}

    public static ObjectEncoderContext create(OutputStream output, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        return new ProtobufDataEncoderContext(output, objectEncoders, valueEncoders, fallbackEncoder);
    }
}
