package solution

import android.os.Bundle

/**
 * Typed reads of a call() argument: null when the key is missing or holds another type.
 */
fun Bundle.getBooleanOrNull(key: String): Boolean? = get(key) as? Boolean

fun Bundle.getDoubleOrNull(key: String): Double? = get(key) as? Double
