package app.util

import app.util4.DataUtils.asMap
import app.util4.DataUtils.toInt

/** Config value conversions (app.util4.DataUtils) under the names the merged callbacks use. */
object ArrayUtils {
    /** A number, or a numeric string, as an Int; anything else is 0. */
    @JvmStatic
    fun toInt(value: Any?): Int = value.toInt()

    /** A map, or an empty map for anything else. */
    @JvmStatic
    fun toMap(value: Any?): Map<Any?, Any?> = value.asMap()
}
