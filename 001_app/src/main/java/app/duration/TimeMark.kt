/*
 * ValueTimeMark wraps one monotonic reading and orders, compares and hashes marks by that reading
 * alone. Readings of Long.MAX_VALUE or Long.MIN_VALUE are saturated, and they map through
 * SaturatingMath to infinite durations instead of being subtracted. nMinusOne measures a reading
 * against MonotonicTimeSource's current value.
 */
package app.duration

import timing.SaturatingMath

class ValueTimeMark(@JvmField val reading: Long) : MarkSource, Comparable<Any> {

    /**
     * The test matches only Long.MAX_VALUE and Long.MIN_VALUE, since MIN_VALUE minus 1 wraps to
     * MAX_VALUE. A saturated other mark gives the negated infinite duration, and equal saturated
     * marks give zero. The result is the sign of the packed difference, because the value sits
     * above the unit bit and so the packed Long keeps the duration's sign.
     */
    override fun compareTo(other: Any): Int {
        val mark = other as ValueTimeMark
        val unit = DurationUnit.NANOSECONDS
        val otherReading = mark.reading
        var sign = 1
        val thisReading = this.reading
        val diff: Long
        if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
            if (thisReading == otherReading) {
                diff = 0L
            } else {
                val infinite = SaturatingMath.toInfiniteDuration(otherReading)
                // The value part is negated while the unit bit is kept.
                diff = (-(infinite shr 1) shl 1) + (infinite.toInt() and 1)
            }
        } else if ((1L or (thisReading - 1L)) == Long.MAX_VALUE) {
            diff = SaturatingMath.toInfiniteDuration(thisReading)
        } else {
            diff = SaturatingMath.saturatingDiff(thisReading, otherReading, unit)
        }
        if (diff >= 0L) {
            val unitBit = diff.toInt() and 1
            if (unitBit != 0) {
                sign = unitBit - (1 and 0L.toInt())
                if (diff < 0L) {
                    sign = -sign
                }
                return sign
            }
        }
        if (diff < 0L) {
            sign = -1
        } else if (diff == 0L) {
            sign = 0
        }
        return sign
    }

    override fun equals(other: Any?): Boolean {
        val isMark = other is ValueTimeMark
        var result = false
        if (isMark) {
            val otherReading = (other as ValueTimeMark).reading
            if (this.reading == otherReading) {
                result = true
            }
        }
        return result
    }

    /**
     * The reading's high and low 32 bits are folded with xor, so equal readings hash alike, as
     * equals requires.
     */
    override fun hashCode(): Int {
        val value = this.reading
        return (value xor (value ushr 32)).toInt()
    }

    override fun toString() = "ValueTimeMark(reading=$reading)"

    companion object {
        /**
         * A saturated reading gives the negated infinite duration; any other reading gives now
         * minus reading in nanoseconds, with saturating subtraction.
         */
        @JvmStatic
        fun nMinusOne(reading: Long): Long {
            val now = MonotonicTimeSource.read()
            val unit = DurationUnit.NANOSECONDS
            val result: Long
            if ((1L or (reading - 1L)) == Long.MAX_VALUE) {
                val infinite = SaturatingMath.toInfiniteDuration(reading)
                result = (-(infinite shr 1) shl 1) + (infinite.toInt() and 1)
            } else {
                result = SaturatingMath.saturatingDiff(now, reading, unit)
            }
            return result
        }
    }
}
