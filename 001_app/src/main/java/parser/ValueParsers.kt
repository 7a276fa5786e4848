package parser

import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser

/** Lottie's value parsers, by the names AdUtils passes them to the keyframe parser. */
object ValueParsers {
    @JvmField
    val integer: IntegerParser = IntegerParser.INSTANCE

    @JvmField
    val floatNumber: FloatParser = FloatParser.INSTANCE

    @JvmField
    val color: ColorParser = ColorParser.INSTANCE

    @JvmField
    val point: PointFParser = PointFParser.INSTANCE
}
