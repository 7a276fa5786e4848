package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/**
 * A public door to Lottie's package-private keyframe parser, for AdUtils' value parsers. The
 * parser argument is one of Lottie's value parsers (IntegerParser, FloatParser, ColorParser,
 * PointFParser), passed as Object because their interface is package-private.
 */
public final class KeyframeParserBridge {
    private KeyframeParserBridge() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Keyframe<?>> parse(JsonReader reader, LottieComposition composition, float scale,
                                          Object valueParser, boolean multiDimensional) throws IOException {
        return (List) KeyframesParser.parse(reader, composition, scale, (ValueParser) valueParser, multiDimensional);
    }
}
