/*
 * A duration is packed into a Long, with the value shifted left one bit and the lowest bit naming
 * its unit. The companion builds such values from milliseconds plus nanoseconds, recognises the
 * two infinite sentinels, and converts a packed value to a Double in any DurationUnit.
 */
package app.duration

import java.util.concurrent.TimeUnit

import numbers.MillisBounds
import ranges.LongInterval
import timing.DurationFactory

abstract class Duration : Comparable<Any> {

    companion object {
        @JvmField
        val ZERO_SIGN: Int

        @JvmField
        val INFINITE: Long

        @JvmField
        val NEG_INFINITE: Long

        init {
            ZERO_SIGN = 0
            INFINITE = DurationFactory.fromMillis(4611686018427387903L)
            NEG_INFINITE = DurationFactory.fromMillis(-4611686018427387903L)
        }

        /**
         * Whole milliseconds are moved out of nanos first. For example, 5 ms plus 2,500,000 ns
         * gives 7 ms, which is packed as (7,000,000 + 500,000) shl 1 = 15,000,000 with a
         * nanosecond unit bit. Totals outside the interval are clamped and built in milliseconds
         * instead.
         */
        @JvmStatic
        fun addMillisAndNanos(millis: Long, nanos: Long): Long {
            val nanosInMillis = 1000000L
            val nanosAsMillis = nanos / nanosInMillis
            val totalMillis = millis + nanosAsMillis
            val result: Long
            if (LongInterval(-4611686018426L, 4611686018426L).contains(totalMillis)) {
                result = totalMillis * nanosInMillis + (nanos - nanosAsMillis * nanosInMillis) shl 1
            } else {
                result = DurationFactory.fromMillis(MillisBounds.clamp(totalMillis))
            }
            return result
        }

        /**
         * Only the two sentinel values count as infinite.
         */
        @JvmStatic
        fun isInfinite(rawValue: Long): Boolean {
            return rawValue == INFINITE || rawValue == NEG_INFINITE
        }

        /**
         * The method converts through one unit step. If the target is finer, it multiplies by the
         * target count per source unit; otherwise that count is 0, so it divides by the source
         * count per target unit. For example, packed 15,000,000 is 7,500,000 ns, which divided by
         * 1,000,000 gives 7.5 ms.
         */
        @JvmStatic
        fun toDoubleIn(rawValue: Long, unit: DurationUnit): Double {
            val result: Double
            if (rawValue == INFINITE) {
                result = Double.POSITIVE_INFINITY
            } else if (rawValue == NEG_INFINITE) {
                result = Double.NEGATIVE_INFINITY
            } else {
                val packedTime = (rawValue shr 1).toDouble()
                // The lowest bit tells the unit of the value: 0 for nanoseconds, 1 for milliseconds.
                val sourceUnit = if ((rawValue.toInt() and 1) == 0) {
                    DurationUnit.NANOSECONDS
                } else {
                    DurationUnit.MILLISECONDS
                }
                val targetTimeUnit: TimeUnit = unit.timeUnit
                val sourceTimeUnit: TimeUnit = sourceUnit.timeUnit
                val converted = targetTimeUnit.convert(1L, sourceTimeUnit)
                result = if (converted > 0L) packedTime * converted else packedTime / sourceTimeUnit.convert(1L, targetTimeUnit)
            }
            return result
        }
    }
}
