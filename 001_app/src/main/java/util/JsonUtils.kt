package util

import com.google.gson.JsonParser

/**
 * JSON text compared by content: the order of keys and the spacing do not count.
 */
object JsonUtils {
    @JvmStatic
    fun jsonEquals(first: String?, second: String?): Boolean {
        if (first == null || second == null) {
            return first == second
        }
        return JsonParser.parseString(first) == JsonParser.parseString(second)
    }
}
